// Stand-in for the B4A runtime's PhoneEvents (the speech queue's completion broadcast), written from this app's callers.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import java.util.AbstractMap.SimpleEntry;
import java.util.HashMap;

public class PhoneEvents {
    // one listener per module BA and event name: a screen created again replaces its old listener
    private static final HashMap<SimpleEntry<BA, String>, BroadcastReceiver> receivers = new HashMap<>();
    private static Context registeredOn;
    private BA ba;
    private String eventName = "";

    /** Raises <name>_texttospeechfinish(IntentWrapper) each time the speech engine's queue has been processed. */
    public void InitializeWithPhoneState(BA ba, String eventName, Phone.PhoneId phoneId) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        if (registeredOn != BA.applicationContext) receivers.clear(); // a new application has none of the old ones
        registeredOn = BA.applicationContext;
        SimpleEntry<BA, String> key = new SimpleEntry<>(ba, this.eventName);
        BroadcastReceiver old = receivers.remove(key);
        if (old != null) BA.applicationContext.unregisterReceiver(old);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentWrapper iw = new IntentWrapper();
                iw.setObject(intent);
                PhoneEvents.this.ba.raiseEvent(PhoneEvents.this, PhoneEvents.this.eventName + "_texttospeechfinish", iw);
            }
        };
        IntentFilter filter = new IntentFilter(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);
        if (Build.VERSION.SDK_INT >= 33) BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else BA.applicationContext.registerReceiver(receiver, filter);
        receivers.put(key, receiver);
    }
}

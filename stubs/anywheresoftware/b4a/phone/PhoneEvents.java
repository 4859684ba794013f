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

public class PhoneEvents {
    private BA ba;
    private String eventName = "";

    /** Raises <name>_texttospeechfinish(IntentWrapper) each time the speech engine's queue has been processed; each call registers one more listener. */
    public void InitializeWithPhoneState(BA ba, String eventName, Phone.PhoneId phoneId) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentWrapper iw = new IntentWrapper();
                iw.setObject(intent);
                PhoneEvents.this.ba.raiseEvent(PhoneEvents.this, PhoneEvents.this.eventName + "_texttospeechfinish", iw);
            }
        };
        // Only this broadcast is listened for and phoneId goes unused, unlike B4A's PhoneEvents,
        // which also reports other system events.
        IntentFilter filter = new IntentFilter(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);
        if (Build.VERSION.SDK_INT >= 33) BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else BA.applicationContext.registerReceiver(receiver, filter);
    }
}

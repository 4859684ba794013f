// Stand-in for the B4A runtime's TTS (android.speech.tts.TextToSpeech), written from this app's callers.
package anywheresoftware.b4a.obejcts;

import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import anywheresoftware.b4a.BA;
import java.util.HashMap;
import java.util.Locale;

public class TTS {
    private TextToSpeech tts;
    private BA ba;
    private String eventName = "";
    private int counter;
    private volatile String lastUtterance;

    /** Starts the engine; raises <name>_ready(boolean success) when it has started (if a name is given). */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        if (tts != null) tts.shutdown();
        tts = new TextToSpeech(ba.context, status -> BA.handler.post(() -> {
            if (!this.eventName.isEmpty())
                this.ba.raiseEvent(TTS.this, this.eventName + "_ready", status == TextToSpeech.SUCCESS);
        }));
        if (Build.VERSION.SDK_INT >= 15) tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override public void onStart(String id) { }
            @Override public void onDone(String id) { finished(id); }
            @Override public void onError(String id) { finished(id); }
            @Override public void onStop(String id, boolean interrupted) { finished(id); }
        });
    }

    /** When the last queued utterance ends, the queue is done: announce it with the engine's queue-completed broadcast. */
    private void finished(String id) {
        if (id == null || !id.equals(lastUtterance)) return;
        BA.applicationContext.sendBroadcast(new Intent(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED)
                .setPackage(BA.applicationContext.getPackageName()));
    }

    public boolean IsInitialized() {
        return tts != null;
    }

    /** True (and the language is set) when the engine has this language. */
    public boolean SetLanguage(String language, String country) {
        if (tts == null) return false;
        Locale locale = new Locale(language, country);
        if (tts.isLanguageAvailable(locale) < TextToSpeech.LANG_AVAILABLE) return false;
        tts.setLanguage(locale);
        return true;
    }

    public void setSpeechRate(float rate) {
        tts.setSpeechRate(rate);
    }

    /** Speaks the text; clearQueue true drops what is still queued. */
    public void Speak(String text, boolean clearQueue) {
        int mode = clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD;
        String id = "tts" + (++counter);
        lastUtterance = id;
        if (Build.VERSION.SDK_INT >= 21) {
            tts.speak(text, mode, null, id);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, id);
            tts.speak(text, mode, params);
        }
    }
}

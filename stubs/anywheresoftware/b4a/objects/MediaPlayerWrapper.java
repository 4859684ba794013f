// Stand-in for the B4A runtime's MediaPlayerWrapper (android.media.MediaPlayer, _complete event), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;

public class MediaPlayerWrapper {
    private MediaPlayer mp;
    private BA ba;
    private String eventName = "";
    private boolean prepared;
    private boolean looping, playing;
    private float left = 1f, right = 1f;

    /** Creates a new player; one initialized before is not released here. */
    public void Initialize2(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        mp = new MediaPlayer();
        // A looping sound restarts here, once the player's own event is over: Robolectric's looping player
        // schedules each pass twice, so its events double on every pass and the looper never idles.
        mp.setOnCompletionListener(p -> BA.handler.post(() -> {
            if (!looping)
                this.ba.raiseEvent(MediaPlayerWrapper.this, this.eventName + "_complete");
            else if (playing && mp == p)
                p.start();
        }));
    }

    /** Loads a sound from the assets (dir = File.getDirAssets()) or from a real file, and prepares it. */
    public void Load(String dir, String file) throws IOException {
        if (mp == null) throw new RuntimeException("Object should first be initialized");
        mp.reset();
        prepared = false;
        if (File.getDirAssets().equals(dir)) {
            // played from a copy: closing an asset's descriptor fails under Robolectric on Java 17 (java.io not opened)
            mp.setDataSource(copyToCache(file));
        } else {
            mp.setDataSource(new java.io.File(dir, file).getPath());
        }
        mp.setVolume(left, right);
        mp.prepare();
        prepared = true;
    }

    private static String copyToCache(String file) throws IOException {
        String name = "mp_" + file.replace('/', '_');
        File.Copy(File.getDirAssets(), file, BA.applicationContext.getCacheDir().getPath(), name);
        return new java.io.File(BA.applicationContext.getCacheDir(), name).getPath();
    }

    public void Play() {
        if (mp == null) throw new RuntimeException("Object should first be initialized");
        if (!prepared) {
            try {
                mp.prepare(); // after Stop the player must be prepared again
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            prepared = true;
        }
        mp.start();
        playing = true;
    }

    /** Pauses a playing sound; does nothing on one that is not playing. */
    public void Pause() {
        if (mp == null) throw new RuntimeException("Object should first be initialized");
        playing = false;
        if (mp != null && mp.isPlaying()) mp.pause();
    }

    public void Stop() {
        playing = false;
        if (mp != null && prepared) {
            mp.stop();
            prepared = false;
        }
    }

    public void Release() {
        playing = false;
        if (mp != null) {
            mp.release();
            mp = null;
        }
        prepared = false;
    }

    public boolean IsPlaying() {
        return mp != null && mp.isPlaying();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void SetVolume(float left, float right) {
        this.left = left;
        this.right = right;
        if (mp != null) mp.setVolume(left, right);
    }
}

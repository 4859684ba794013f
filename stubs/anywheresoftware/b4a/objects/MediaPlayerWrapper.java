// Stand-in for the B4A runtime's MediaPlayerWrapper (android.media.MediaPlayer, _complete event), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaPlayerWrapper {
    private MediaPlayer mp;
    private BA ba;
    private String eventName = "";
    private boolean prepared;
    private boolean looping;
    private float left = 1f, right = 1f;

    public void Initialize2(BA ba, String eventName) {
        Release();
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        mp = new MediaPlayer();
        mp.setOnCompletionListener(p -> BA.handler.post(
                () -> this.ba.raiseEvent(MediaPlayerWrapper.this, this.eventName + "_complete")));
    }

    /** Loads a sound from the assets (dir = File.getDirAssets()) or from a real file, and prepares it. */
    public void Load(String dir, String file) throws IOException {
        if (mp == null) throw new RuntimeException("Object should first be initialized");
        mp.reset();
        prepared = false;
        if (File.getDirAssets().equals(dir)) {
            AssetFileDescriptor afd = null;
            try {
                afd = BA.applicationContext.getAssets().openFd(file);
            } catch (FileNotFoundException compressed) {
                // a compressed asset has no file descriptor: copy it out (a missing asset fails here again)
                mp.setDataSource(copyToCache(file));
            }
            if (afd != null) {
                try {
                    if (afd.getDeclaredLength() < 0) mp.setDataSource(afd.getFileDescriptor());
                    else mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                } finally {
                    afd.close();
                }
            }
        } else {
            mp.setDataSource(new java.io.File(dir, file).getPath());
        }
        mp.setLooping(looping);
        mp.setVolume(left, right);
        mp.prepare();
        prepared = true;
    }

    private static String copyToCache(String file) throws IOException {
        java.io.File out = new java.io.File(BA.applicationContext.getCacheDir(), "mp_" + file.replace('/', '_'));
        try (InputStream in = BA.applicationContext.getAssets().open(file); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        }
        return out.getPath();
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
    }

    /** Pauses a playing sound; does nothing otherwise (also on a player never initialized). */
    public void Pause() {
        if (mp != null && mp.isPlaying()) mp.pause();
    }

    public void Stop() {
        if (mp != null && prepared) {
            mp.stop();
            prepared = false;
        }
    }

    public void Release() {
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
        if (mp != null) mp.setLooping(looping);
    }

    public void SetVolume(float left, float right) {
        this.left = left;
        this.right = right;
        if (mp != null) mp.setVolume(left, right);
    }
}

// Stand-in for the B4A runtime's Timer (periodic _tick events on the main looper), written from this app's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName = "";
    private long interval;
    private boolean enabled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!enabled || ba == null) return;
            BA.handler.postDelayed(this, interval);
            // raiseEvent drops the tick while the owning activity is paused
            ba.raiseEvent(Timer.this, eventName + "_tick");
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) return;
        this.enabled = enabled;
        restart();
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setInterval(long interval) {
        this.interval = interval;
        restart();
    }

    private void restart() {
        BA.handler.removeCallbacks(tick);
        if (enabled && ba != null && interval > 0) BA.handler.postDelayed(tick, interval);
    }
}

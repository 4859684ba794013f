// Stand-in for the AnimationPlus library's AnimationPlusWrapper (view animations), written from this app's callers.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.Map;
import java.util.WeakHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * An android Animation whose end raises <name>_animationend (sender: the Animation), also inside an AnimationSet.
 * The end is timed on BA.handler from the animation's offset, duration and repeats (no end when it repeats forever),
 * so it comes whether or not the host draws frames; Stop cancels it.
 */
public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {
    /** The running animations and the token of their pending end. */
    private static final Map<Animation, Object> runs = new WeakHashMap<>();
    private BA ba;
    private String eventName;

    /** Moves the view from (fromX, fromY) to (toX, toY), offsets in px from its place. */
    public void InitializeTranslate(BA ba, String eventName, float fromX, float fromY, float toX, float toY) {
        init(ba, eventName, new TranslateAnimation(fromX, toX, fromY, toY));
    }

    public void InitializeAlpha(BA ba, String eventName, float from, float to) {
        init(ba, eventName, new AlphaAnimation(from, to));
    }

    /** Scales around the view's centre. */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
    }

    private void init(BA ba, String eventName, Animation a) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(a);
    }

    void raiseEnd() {
        if (ba != null && eventName.length() > 0)
            ba.raiseEvent(getObject(), eventName + "_animationend");
    }

    /** Time (ms) from Start to the end of the animation; -1 when it repeats forever. */
    static long length(Animation a, long duration) {
        return a.getRepeatCount() < 0 ? -1 : a.getStartOffset() + duration * (a.getRepeatCount() + 1);
    }

    /** Starts a on view and runs onEnd when it is over, unless it is stopped or started again before. */
    static void start(View view, Animation a, long length, Runnable onEnd) {
        final Object token = new Object();
        runs.put(a, token);
        view.startAnimation(a);
        if (length >= 0)
            BA.handler.postDelayed(() -> {
                if (runs.get(a) == token) {
                    runs.remove(a);
                    onEnd.run();
                }
            }, length);
    }

    public void setDuration(long ms) {
        getObject().setDuration(ms);
    }

    public void setStartOffset(long ms) {
        getObject().setStartOffset(ms);
    }

    /** -1 repeats forever. */
    public void setRepeatCount(int count) {
        getObject().setRepeatCount(count);
    }

    /** 1 restarts, 2 reverses (as android.view.animation.Animation.RESTART / REVERSE). */
    public void setRepeatMode(int mode) {
        getObject().setRepeatMode(mode);
    }

    /** Whether the view keeps the animation's last frame. */
    public void setPersistAfter(boolean persist) {
        getObject().setFillAfter(persist);
    }

    /**
     * Interpolators as numbered here: 0 linear, 1 accelerate, 2 decelerate, 3 accelerate-decelerate, 4 anticipate,
     * 5 overshoot, 6 bounce, 7 anticipate-overshoot, 8 accelerate-decelerate (others linear).
     */
    public void SetInterpolator(int kind) {
        Interpolator i;
        switch (kind) {
            case 1: i = new AccelerateInterpolator(); break;
            case 2: i = new DecelerateInterpolator(); break;
            case 3: case 8: i = new AccelerateDecelerateInterpolator(); break;
            case 4: i = new AnticipateInterpolator(); break;
            case 5: i = new OvershootInterpolator(); break;
            case 6: i = new BounceInterpolator(); break;
            case 7: i = new AnticipateOvershootInterpolator(); break;
            default: i = new LinearInterpolator();
        }
        getObject().setInterpolator(i);
    }

    public void Start(View view) {
        Animation a = getObject();
        start(view, a, length(a, a.getDuration()), this::raiseEnd);
    }

    /** Stops whatever animation the view runs, without raising its end event. */
    public static void Stop(View view) {
        if (view == null)
            return;
        if (view.getAnimation() != null)
            runs.remove(view.getAnimation());
        view.clearAnimation();
    }
}

// Stand-in for the AnimationPlus library's AnimationSet, written from this app's callers.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Runs several AnimationPlusWrappers together; when the set is over, each member raises its own _animationend. */
public class AnimationSet extends AbsObjectWrapper<android.view.animation.AnimationSet> {
    private final List<AnimationPlusWrapper> members = new ArrayList<>();
    private long duration = -1;

    public void Initialize(boolean shareInterpolator) {
        members.clear();
        duration = -1;
        setObject(new android.view.animation.AnimationSet(shareInterpolator));
    }

    public void AddAnimation(AnimationPlusWrapper animation) {
        getObject().addAnimation(animation.getObject());
        members.add(animation);
    }

    /** Applies to every member. */
    public void setDuration(long ms) {
        duration = ms;
        getObject().setDuration(ms);
    }

    public void setPersistAfter(boolean persist) {
        getObject().setFillAfter(persist);
    }

    public void Start(View view) {
        long length = 0;
        for (AnimationPlusWrapper m : members) {
            Animation a = m.getObject();
            long l = AnimationPlusWrapper.length(a, duration >= 0 ? duration : a.getDuration());
            length = l < 0 || length < 0 ? -1 : Math.max(length, l);
        }
        if (length >= 0)
            length += getObject().getStartOffset();
        List<AnimationPlusWrapper> ending = new ArrayList<>(members);
        AnimationPlusWrapper.start(view, getObject(), length, () -> {
            for (AnimationPlusWrapper m : ending)
                m.raiseEnd();
        });
    }

    public void Stop(View view) {
        AnimationPlusWrapper.Stop(view);
    }
}

// Stand-in for the AnimationPlus library's AnimationSet, written from this app's callers.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Runs several AnimationPlusWrappers together; when the set ends, each member raises its own _animationend. */
public class AnimationSet extends AbsObjectWrapper<android.view.animation.AnimationSet> {
    private final List<AnimationPlusWrapper> members = new ArrayList<>();

    public void Initialize(boolean shareInterpolator) {
        members.clear();
        android.view.animation.AnimationSet s = new android.view.animation.AnimationSet(shareInterpolator);
        s.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                if (AnimationPlusWrapper.stopping)
                    return;
                for (AnimationPlusWrapper m : members)
                    if (m.set == AnimationSet.this)
                        m.raiseEnd();
            }
        });
        setObject(s);
    }

    public void AddAnimation(AnimationPlusWrapper animation) {
        getObject().addAnimation(animation.getObject());
        animation.set = this;
        members.add(animation);
    }

    public void setDuration(long ms) {
        getObject().setDuration(ms);
    }

    public void setPersistAfter(boolean persist) {
        getObject().setFillAfter(persist);
    }

    public void Start(View view) {
        view.startAnimation(getObject());
    }

    public void Stop(View view) {
        AnimationPlusWrapper.Stop(view);
    }
}

// Stand-in for the B4A runtime's HorizontalScrollViewWrapper, written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A horizontal scroll view holding one BALayout panel (added here when it has no child); the code grows its width. */
public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    @Override
    protected HorizontalScrollView createView(Context context) {
        return new HorizontalScrollView(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        panel();
        final String ev = this.eventName + "_scrollchanged";
        if (this.eventName.length() > 0 && ba.subExists(ev))
            getObject().setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, ev, x));
    }

    private ViewGroup panel() {
        HorizontalScrollView s = getObject();
        if (s.getChildCount() == 0)
            s.addView(new BALayout(s.getContext()),
                    new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        return (ViewGroup) s.getChildAt(0);
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject(panel());
        return p;
    }

    public int getScrollPosition() {
        return getObject().getScrollX();
    }

    public void setScrollPosition(int x) {
        getObject().scrollTo(x, 0);
    }
}

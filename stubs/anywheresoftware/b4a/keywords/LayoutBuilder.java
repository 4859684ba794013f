// Stand-in for the B4A runtime's LayoutBuilder (designer-script scaling), written from this app's callers.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double rate;

    public static void setScaleRate(double scaleRate) {
        rate = scaleRate;
    }

    /**
     * Multiplies each view's left, top, width, height (and a label's text size) by 1 + rate * (d - 1), d being the
     * screen diagonal in dip over that of a 480x320 dip screen.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = a.vw.getObject();
            DisplayMetrics dm = v.getResources().getDisplayMetrics();
            double d = Math.hypot(dm.widthPixels / dm.density, dm.heightPixels / dm.density) / Math.hypot(480, 320);
            double f = 1 + rate * (d - 1);
            ViewGroup.LayoutParams p = v.getLayoutParams();
            if (p == null)
                continue;
            if (p instanceof BALayout.LayoutParams) {
                BALayout.LayoutParams b = (BALayout.LayoutParams) p;
                b.left = (int) Math.round(b.left * f);
                b.top = (int) Math.round(b.top * f);
            }
            if (p.width >= 0)
                p.width = (int) Math.round(p.width * f);
            if (p.height >= 0)
                p.height = (int) Math.round(p.height * f);
            v.setLayoutParams(p);
            if (v instanceof TextView)
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * f));
        }
    }

    /** A layout view as the designer scripts see it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }
}

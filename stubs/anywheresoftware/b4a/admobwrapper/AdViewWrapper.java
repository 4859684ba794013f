// Stand-in for the ad banner library's AdViewWrapper: a plain placeholder view, no ads, written from this app's callers.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    public static final Object SIZE_BANNER = "BANNER";
    private BA ba;
    private String eventName = "";

    /** Makes the placeholder view; the unit id is not used. */
    public void Initialize(BA ba, String eventName, String adUnitId) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        Context context = ba.activity != null ? ba.activity : ba.context;
        TextView v = new TextView(context);
        v.setText("Anúncio");
        v.setContentDescription("Anúncio");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.DKGRAY);
        v.setBackgroundColor(Color.LTGRAY);
        setObject(v);
    }

    /** Raises <name>_receivead: the placeholder is always "received". */
    public void LoadAd() {
        final View v = getObject();
        BA.handler.post(() -> ba.raiseEvent(v, eventName + "_receivead"));
    }

    /** Removes the view from its parent; nothing when it has none. */
    public void RemoveView() {
        if (!IsInitialized()) return;
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }
}

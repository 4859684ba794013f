// Stand-in for the B4A runtime's LabelWrapper (a TextView), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
    @Override
    protected TextView createView(Context context) {
        return new TextView(context);
    }

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, false);
    }

    /** Accepts any value (String, CharSequence, numbers...); null shows nothing. */
    public void setText(Object text) {
        getObject().setText(text == null ? "" : text instanceof CharSequence ? (CharSequence) text : String.valueOf(text));
    }

    public String getText() {
        return getObject().getText().toString();
    }

    /** Size in sp, as TextView.setTextSize(float). */
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}

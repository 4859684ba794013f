// Stand-in for the B4A runtime's ViewWrapper (common base of the view wrappers), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Wraps a View. Position and size live in the view's BALayout.LayoutParams (px). */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Creates the android view for Initialize; subclasses that have an Initialize override it. */
    protected T createView(Context context) {
        throw new UnsupportedOperationException("This view cannot be created here");
    }

    /** Creates the view (unless keepOldObject and there is one) and hooks <eventname>_click / _longclick. */
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
        if (!keepOldObject || !IsInitialized()) {
            setObject(createView(ba.context));
            lastId++;
        }
        View v = getObject();
        final String ev = this.eventName;
        if (ev.length() == 0)
            return;
        if (ba.subExists(ev + "_click"))
            v.setOnClickListener(view -> ba.raiseEvent(view, ev + "_click"));
        if (ba.subExists(ev + "_longclick"))
            v.setOnLongClickListener(view -> {
                ba.raiseEvent(view, ev + "_longclick");
                return true;
            });
    }

    /** Layout width of a view in px: its LayoutParams' width when set, else the laid-out width. */
    public static int widthOf(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        return p != null && p.width >= 0 ? p.width : v.getWidth();
    }

    public static int heightOf(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        return p != null && p.height >= 0 ? p.height : v.getHeight();
    }

    /** The view's LayoutParams, created as BALayout.LayoutParams when it has none. */
    private ViewGroup.LayoutParams params() {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) {
            p = new BALayout.LayoutParams(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
            v.setLayoutParams(p);
        }
        return p;
    }

    public int getLeft() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
    }

    public int getWidth() {
        return widthOf(getObject());
    }

    public int getHeight() {
        return heightOf(getObject());
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) p).left = left;
        getObject().setLayoutParams(p);
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) p).top = top;
        getObject().setLayoutParams(p);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams p = params();
        p.width = width;
        getObject().setLayoutParams(p);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams p = params();
        p.height = height;
        getObject().setLayoutParams(p);
    }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) p).left = left;
            ((BALayout.LayoutParams) p).top = top;
        }
        p.width = width;
        p.height = height;
        getObject().setLayoutParams(p);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        // Hiding sets INVISIBLE in this stub, so the view still takes up its space, unlike B4A,
        // which sets GONE.
        getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    /** Stretches the bitmap over the view's background; null removes the background. */
    public void SetBackgroundImage(Bitmap bitmap) {
        View v = getObject();
        v.setBackground(bitmap == null ? null : new BitmapDrawable(v.getResources(), bitmap));
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void SendToBack() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v.getParent();
            g.removeView(v);
            g.addView(v, 0);
        }
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}

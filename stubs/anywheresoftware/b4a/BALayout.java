// Stand-in for the B4A runtime's BALayout (absolute-position panel), written from this app's callers.
package anywheresoftware.b4a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** A ViewGroup that places each child at its LayoutParams' left/top with its width/height, all in px. */
public class BALayout extends ViewGroup {
    private static float deviceScale = 1f;

    public BALayout(Context context) {
        super(context);
    }

    public BALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDeviceScale(float scale) {
        deviceScale = scale;
    }

    public static float getDeviceScale() {
        return deviceScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pw = MeasureSpec.getSize(widthMeasureSpec), ph = MeasureSpec.getSize(heightMeasureSpec);
        ViewGroup.LayoutParams own = getLayoutParams();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && own != null && own.width >= 0)
            pw = own.width;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && own != null && own.height >= 0)
            ph = own.height;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE)
                continue;
            ViewGroup.LayoutParams p = c.getLayoutParams();
            int l = 0, t = 0;
            if (p instanceof LayoutParams) {
                l = ((LayoutParams) p).left;
                t = ((LayoutParams) p).top;
            }
            c.measure(spec(p.width, pw - l), spec(p.height, ph - t));
        }
        setMeasuredDimension(pw, ph);
    }

    private static int spec(int size, int room) {
        if (size >= 0)
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        room = Math.max(0, room);
        if (size == ViewGroup.LayoutParams.MATCH_PARENT)
            return MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY);
        return room > 0 ? MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE)
                continue;
            ViewGroup.LayoutParams p = c.getLayoutParams();
            int x = 0, y = 0;
            if (p instanceof LayoutParams) {
                x = ((LayoutParams) p).left;
                y = ((LayoutParams) p).top;
            }
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, p.width, p.height);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** Absolute position (px) of a child; width and height are the inherited fields. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }

        /** Reads android:layout_x / layout_y (and, through super, layout_width / layout_height). */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            int x = android.R.attr.layout_x, y = android.R.attr.layout_y;
            boolean xFirst = x < y; // obtainStyledAttributes wants the ids sorted
            TypedArray a = c.obtainStyledAttributes(attrs, xFirst ? new int[] {x, y} : new int[] {y, x});
            left = a.getDimensionPixelOffset(xFirst ? 0 : 1, 0);
            top = a.getDimensionPixelOffset(xFirst ? 1 : 0, 0);
            a.recycle();
        }
    }
}

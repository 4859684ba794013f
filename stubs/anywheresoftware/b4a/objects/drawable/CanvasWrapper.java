// Stand-in for the B4A runtime's CanvasWrapper (+ BitmapWrapper, RectWrapper), written from this app's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Draws on a view's background: Initialize turns the background into a mutable bitmap of the view's size. */
public class CanvasWrapper {
    private View view;
    private Canvas canvas;

    public void Initialize(View target) {
        view = target;
        int w = Math.max(1, ViewWrapper.widthOf(target)), h = Math.max(1, ViewWrapper.heightOf(target));
        Drawable bg = target.getBackground();
        Bitmap bmp;
        if (bg instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) bg).getBitmap() != null
                && ((android.graphics.drawable.BitmapDrawable) bg).getBitmap().isMutable()
                && ((android.graphics.drawable.BitmapDrawable) bg).getBitmap().getWidth() == w
                && ((android.graphics.drawable.BitmapDrawable) bg).getBitmap().getHeight() == h
                && bg.getAlpha() == 255) {
            bmp = ((android.graphics.drawable.BitmapDrawable) bg).getBitmap();
        } else {
            // keep what the background showed, then draw on top of it
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (bg != null) {
                bg.setBounds(0, 0, w, h);
                bg.draw(new Canvas(bmp));
            }
            target.setBackground(new android.graphics.drawable.BitmapDrawable(target.getResources(), bmp));
        }
        canvas = new Canvas(bmp);
    }

    /**
     * Invalidates the view after every line, so the drawing shows at once, unlike B4A, where it
     * shows only after the view's Invalidate is called; this stub also has no other drawing
     * methods.
     */
    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, p);
        view.invalidate();
    }

    /** A Bitmap, loaded from a file (the assets with File.getDirAssets()). */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String file) {
            setObject(decode(dir, file, 1));
        }

        /** Loads the picture subsampled by a power of two while it stays at least width x height. */
        public void InitializeSample(String dir, String file, int width, int height) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream in = File.OpenInput(dir, file)) {
                BitmapFactory.decodeStream(in, null, o);
            } catch (Exception e) {
                throw new RuntimeException("Error loading bitmap: " + file, e);
            }
            int sample = 1;
            while (width > 0 && height > 0 && o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
                sample *= 2;
            setObject(decode(dir, file, sample));
        }

        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap);
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        private static Bitmap decode(String dir, String file, int sample) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            Bitmap b;
            try (InputStream in = File.OpenInput(dir, file)) {
                b = BitmapFactory.decodeStream(in, null, o);
            } catch (Exception e) {
                throw new RuntimeException("Error loading bitmap: " + file, e);
            }
            if (b == null)
                throw new RuntimeException("Error loading bitmap: " + file);
            return b;
        }
    }

    /** A Rect given by its edges (px). */
    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }

        public int getLeft() {
            return getObject().left;
        }

        public int getTop() {
            return getObject().top;
        }

        public int getRight() {
            return getObject().right;
        }

        public int getBottom() {
            return getObject().bottom;
        }

        public void setLeft(int v) {
            getObject().left = v;
        }

        public void setTop(int v) {
            getObject().top = v;
        }

        public void setRight(int v) {
            getObject().right = v;
        }

        public void setBottom(int v) {
            getObject().bottom = v;
        }
    }
}

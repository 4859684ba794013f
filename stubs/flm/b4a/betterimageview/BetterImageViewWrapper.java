// Stand-in for the BetterImageView library's wrapper (an ImageView with alpha and background helpers), written from this app's callers.
package flm.b4a.betterimageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class BetterImageViewWrapper extends ImageViewWrapper {
    /** Stretches the bitmap over the view's background; null removes it. */
    public void setBackgroundBitmap(Bitmap bitmap) {
        SetBackgroundImage(bitmap);
    }

    /** Alpha 0-255 of the image. */
    public void ChangeAlpha(int alpha) {
        getObject().setImageAlpha(alpha);
    }

    /** Alpha 0-255 of the background. */
    public void ChangeBackgroundAlpha(int alpha) {
        Drawable bg = getObject().getBackground();
        if (bg != null)
            bg.mutate().setAlpha(alpha);
    }

    /** Loads a picture and scales it to width x height (filter: smooth scaling). */
    public static Bitmap LoadScaledBitmap(String dir, String file, int width, int height, boolean filter) {
        Bitmap b;
        try (InputStream in = File.OpenInput(dir, file)) {
            b = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            throw new RuntimeException("Error loading bitmap: " + file, e);
        }
        if (b == null)
            throw new RuntimeException("Error loading bitmap: " + file);
        return Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), filter);
    }

    /**
     * A copy of the bitmap with its colour saturation set to saturation (0 = grey, 1 = unchanged); mode is not used
     * by this stand-in.
     */
    public static Bitmap AlterColors(CanvasWrapper.BitmapWrapper bitmap, int mode, float saturation) {
        Bitmap src = bitmap.getObject();
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(saturation);
        Paint p = new Paint();
        p.setColorFilter(new ColorMatrixColorFilter(m));
        new Canvas(out).drawBitmap(src, 0, 0, p);
        return out;
    }
}

// Stand-in for the BitmapPlus library, written from this app's callers.
package flm.b4a.bitmapplus;

import android.graphics.Bitmap;

public class BitmapPlus {
    /** The part of the bitmap at (x, y) of size width x height, kept inside the bitmap. */
    public Bitmap Crop(Bitmap source, int x, int y, int width, int height) {
        x = Math.max(0, Math.min(x, source.getWidth() - 1));
        y = Math.max(0, Math.min(y, source.getHeight() - 1));
        width = Math.max(1, Math.min(width, source.getWidth() - x));
        height = Math.max(1, Math.min(height, source.getHeight() - y));
        return Bitmap.createBitmap(source, x, y, width, height);
    }
}

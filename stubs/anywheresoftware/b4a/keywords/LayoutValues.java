// Stand-in for the B4A runtime's LayoutValues (screen size in pixels), written from this app's callers.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width;
    public int Height;
    /** Display density (1 = 160 dpi). */
    public float Scale;

    /** Screen diagonal in inches. */
    public double getApproximateScreenSize() {
        if (Scale <= 0)
            return 0;
        return Math.sqrt((double) Width * Width + (double) Height * Height) / (160.0 * Scale);
    }
}

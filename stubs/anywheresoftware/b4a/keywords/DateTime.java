// Stand-in for the B4A runtime's DateTime keywords, written from this app's callers.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }

    /** The date part of ticks, as yyyy-MM-dd in the default time zone. */
    public static String Date(long ticks) {
        // The pattern is fixed here; B4A's Date uses the settable DateTime.DateFormat instead.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date(ticks));
    }
}

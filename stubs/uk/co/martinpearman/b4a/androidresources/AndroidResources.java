// Stand-in for the AndroidResources library (the app's own res/ by name), written from this app's callers.
package uk.co.martinpearman.b4a.androidresources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class AndroidResources {
    /** The app's string resource of that name, or null when there is none. */
    public static String GetApplicationString(String name) {
        Context c = BA.applicationContext;
        int id = c.getResources().getIdentifier(name, "string", c.getPackageName());
        return id == 0 ? null : c.getString(id);
    }

    /** The app's drawable resource of that name, or null when there is none. */
    public static Drawable GetApplicationDrawable(String name) {
        Context c = BA.applicationContext;
        int id = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
        return id == 0 ? null : c.getResources().getDrawable(id, c.getTheme());
    }
}

// Stand-in for the B4A runtime's Common keywords (all static: the app calls them through a null __c), written from this app's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** Display density; refreshed by every BA built with a context. */
    public static float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final File File = new File();
    public static final Regex Regex = new Regex();
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();

    private static final Random random = new Random();

    public static void Log(String message) {
        android.util.Log.i("B4A", String.valueOf(message));
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    /** Random int from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return max <= min ? min : min + random.nextInt(max - min);
    }

    public static double Sqrt(double v) {
        return Math.sqrt(v);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Abs(double v) {
        return Math.abs(v);
    }

    public static long Round(double v) {
        return Math.round(v);
    }

    public static double Ceil(double v) {
        return Math.ceil(v);
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * Density);
    }

    /** percent of the activity's layout width (falls back to the window, then the display). */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (layoutSize(ba)[0] * percent / 100f);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (layoutSize(ba)[1] * percent / 100f);
    }

    private static int[] layoutSize(BA ba) {
        BA a = BA.findActivityBA(ba);
        if (a != null) {
            if (a.vg != null && a.vg.getWidth() > 0)
                return new int[] {a.vg.getWidth(), a.vg.getHeight()};
            if (a.activity != null && a.activity.getWindow() != null) {
                View d = a.activity.getWindow().getDecorView();
                if (d.getWidth() > 0)
                    return new int[] {d.getWidth(), d.getHeight()};
            }
        }
        DisplayMetrics dm = metrics(ba);
        return new int[] {dm.widthPixels, dm.heightPixels};
    }

    private static DisplayMetrics metrics(BA ba) {
        Context c = ba != null && ba.context != null ? ba.context : BA.applicationContext;
        return (c != null ? c.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    /** The device's display size in pixels and its density. */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics(ba);
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return b;
    }

    /** The sender of the event being handled (whatever BA is passed). */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** activity is an activity Class, an Intent, or a module name. */
    public static void StartActivity(BA ba, Object activity) {
        BA a = BA.findActivityBA(ba);
        Context c = a != null && a.activity != null ? a.activity
                : ba != null && ba.context != null ? ba.context : BA.applicationContext;
        Intent i;
        if (activity instanceof Intent) {
            i = (Intent) activity;
        } else {
            Class<?> cls = activity instanceof Class ? (Class<?>) activity : moduleClass(String.valueOf(activity));
            if (cls == null) {
                Log("StartActivity: no module " + activity);
                return;
            }
            i = new Intent(c, cls);
        }
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    /** Calls sub on component once the current event is over. */
    public static void CallSubDelayed(BA ba, Object component, String sub) {
        // This only posts the call to run after the current event. B4A's CallSubDelayed also
        // starts a service that is not running, or brings a paused activity to the front, before
        // calling. This stub does neither.
        BA.handler.post(() -> CallSubNew(ba, component, sub));
    }

    /**
     * component: an activity class (its static sub, through its processBA: dropped while it is paused), a class-module
     * object (its instance sub), or a module name (class of the app package, case ignored). Returns the sub's result.
     */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        if (component instanceof String)
            component = moduleClass((String) component);
        if (component == null)
            return null;
        if (component instanceof Class)
            return callStatic((Class<?>) component, sub);
        BA target = baOf(component);
        return target == null ? null : target.raiseEvent(null, sub);
    }

    private static Object callStatic(Class<?> cls, String sub) {
        try {
            Field f = cls.getField("processBA");
            BA p = (BA) f.get(null);
            return p == null ? null : p.raiseEvent(null, sub);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // not an activity: a code module's static sub without arguments
        }
        for (Method m : cls.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0
                    && m.getName().equalsIgnoreCase("_" + sub)) {
                try {
                    m.setAccessible(true);
                    return m.invoke(null);
                } catch (InvocationTargetException e) {
                    Throwable t = e.getCause();
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return null;
    }

    private static BA baOf(Object o) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("ba");
                if (!BA.class.isAssignableFrom(f.getType()))
                    continue;
                f.setAccessible(true);
                return (BA) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    /** The app class named name (exact, then lower-cased), or null. */
    static Class<?> moduleClass(String name) {
        String pkg = BA.packageName != null ? BA.packageName
                : BA.applicationContext != null ? BA.applicationContext.getPackageName() : null;
        if (pkg == null || name == null || name.isEmpty())
            return null;
        for (String n : new String[] {name, name.toLowerCase(Locale.ROOT)}) {
            try {
                return Class.forName(pkg + "." + n, false, Common.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                // try the next spelling
            }
        }
        return null;
    }

    /** Finishes every activity and ends the process. */
    public static void ExitApplication() {
        List<WeakReference<Activity>> list;
        synchronized (BA.activities) {
            list = new ArrayList<>(BA.activities);
            BA.activities.clear();
        }
        for (WeakReference<Activity> r : list) {
            Activity a = r.get();
            if (a != null && !a.isFinishing())
                a.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

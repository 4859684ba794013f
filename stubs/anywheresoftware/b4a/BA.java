// Stand-in for the B4A runtime's BA (event dispatch to subs by name), written from this app's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    /** The sender of the event being handled on this thread (Common.Sender). */
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Activities that got an activity BA; Common.ExitApplication finishes them. */
    public static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public Context context;
    public Activity activity;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    /** The activity's root layout (activity BA only); sizes for Common.PerXToCurrent. */
    public final BALayout vg;
    /** Instance whose subs are called (class modules); null for static subs. */
    private final Object target;
    private final String className;
    private Exception lastException;

    /** Module process BA (processBA == null) or activity BA (processBA != null, context = the Activity). */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.target = null;
        if (context != null)
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (notUsed != null || context != null)
            packageName = notUsed != null ? notUsed : context.getPackageName();
        if (context != null)
            anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
            synchronized (activities) {
                activities.removeIf(r -> r.get() == null);
                activities.add(new WeakReference<>(activity));
            }
        }
    }

    /** Class-module BA: subs are instance methods of target; context and paused state come from parentBA. */
    public BA(BA parentBA, Object target, HashMap<String, Method> htSubs, String className) {
        this.target = target;
        this.htSubs = htSubs;
        this.className = className;
        this.vg = null;
        if (parentBA != null) {
            context = parentBA.context;
            activity = parentBA.activity;
            sharedProcessBA = parentBA.sharedProcessBA;
        } else {
            context = applicationContext;
            sharedProcessBA = new SharedProcessBA();
        }
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** The activity BA that belongs to ba's module (ba itself for an activity BA), or null. Not part of the contract. */
    public static BA findActivityBA(BA ba) {
        if (ba == null)
            return null;
        if (ba.vg != null)
            return ba;
        if (ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
            BA a = ba.sharedProcessBA.activityBA.get();
            if (a != null)
                return a;
        }
        return null;
    }

    public void loadHtSubs(Class<?> cls) {
        HashMap<String, Method> subs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            String n = m.getName();
            if (n.length() < 2 || n.charAt(0) != '_')
                continue;
            String key = n.substring(1).toLowerCase(cul);
            if (subs.containsKey(key))
                continue;
            m.setAccessible(true);
            subs.put(key, m);
        }
        htSubs = subs;
    }

    private HashMap<String, Method> subs() {
        if (htSubs == null && processBA != null)
            htSubs = processBA.htSubs;
        return htSubs;
    }

    public boolean subExists(String event) {
        HashMap<String, Method> s = subs();
        return s != null && s.containsKey(event.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        HashMap<String, Method> s = subs();
        Method m = s == null ? null : s.get(event.toLowerCase(cul));
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found in " + className);
            return null;
        }
        if (!allowDuringPause && sharedProcessBA != null && sharedProcessBA.isActivityPaused) {
            LogInfo("ignoring event (activity is paused): " + event);
            return null;
        }
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            Object on = Modifier.isStatic(m.getModifiers()) ? null : target;
            return m.invoke(on, fitArgs(m.getParameterTypes(), params));
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException)
                throw (RuntimeException) c;
            if (c instanceof Error)
                throw (Error) c;
            throw new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(old);
        }
    }

    /** Matches the event's arguments to the sub's parameters (missing ones get defaults, numbers are converted). */
    private static Object[] fitArgs(Class<?>[] types, Object[] params) {
        Object[] out = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object v = params != null && i < params.length ? params[i] : null;
            Class<?> t = types[i];
            if (t.isPrimitive()) {
                if (t == boolean.class)
                    v = v instanceof Boolean ? v : Boolean.FALSE;
                else if (t == char.class)
                    v = v instanceof Character ? v : Character.valueOf((char) 0);
                else {
                    double d = v instanceof Number ? ((Number) v).doubleValue()
                            : v instanceof String ? Double.parseDouble((String) v) : 0;
                    if (t == int.class) v = (int) d;
                    else if (t == long.class) v = v instanceof Long ? v : (long) d;
                    else if (t == float.class) v = (float) d;
                    else if (t == double.class) v = d;
                    else if (t == short.class) v = (short) d;
                    else v = (byte) d;
                }
            } else if (t == String.class && v != null && !(v instanceof String)) {
                v = ObjectToString(v);
            }
            out[i] = v;
        }
        return out;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    /**
     * The empty body drops every result, while the B4A runtime hands each result to the object
     * that started that request.
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (e != null)
            Log.w("B4A", "exception in " + className, e);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String s) {
        Log.i("B4A", String.valueOf(s));
    }

    /** Hidden strings are not decoded. */
    public static String __b(byte[] data, int key) {
        return "";
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(float f) {
        if (Float.isNaN(f) || Float.isInfinite(f))
            return Float.toString(f);
        return plain(new BigDecimal(Float.toString(f)));
    }

    public static String NumberToString(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d))
            return Double.toString(d);
        return plain(BigDecimal.valueOf(d));
    }

    private static String plain(BigDecimal b) {
        if (b.signum() == 0)
            return "0";
        return b.stripTrailingZeros().toPlainString();
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Boolean)
            throw new NumberFormatException("not a number: " + o);
        return Double.parseDouble(String.valueOf(o).trim());
    }

    /** Index of the first value equal to test, -1 for none. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test == null ? v == null : test.equals(v) || (v != null && test.toString().equals(v.toString())))
                return i;
        }
        return -1;
    }
}

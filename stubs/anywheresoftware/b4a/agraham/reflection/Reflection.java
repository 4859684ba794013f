// Stand-in for the Reflection library (calls on Target by name), written from this app's callers.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod... calls on. */
    public Object Target;

    public Object RunMethod(String method) throws Exception {
        return invoke(Target.getClass(), Target, method, new Object[0], new String[0]);
    }

    /** One argument given as text, converted to typeName (e.g. "java.lang.int"). */
    public Object RunMethod2(String method, String arg, String typeName) throws Exception {
        return invoke(Target.getClass(), Target, method, new Object[] {arg}, new String[] {typeName});
    }

    public Object RunMethod4(String method, Object[] args, String[] typeNames) throws Exception {
        return invoke(Target.getClass(), Target, method, args, typeNames);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] typeNames) throws Exception {
        return invoke(classFor(className), null, method, args, typeNames);
    }

    public Object GetStaticField(String className, String field) throws Exception {
        Field f = findField(classFor(className), field);
        return f.get(null);
    }

    /** The activity that ba belongs to (null when none is showing). */
    public Object GetActivity(BA ba) {
        BA a = BA.findActivityBA(ba);
        if (a != null && a.activity != null)
            return a.activity;
        return ba == null ? null : ba.activity;
    }

    private static Object invoke(Class<?> cls, Object on, String name, Object[] args, String[] typeNames)
            throws Exception {
        int n = typeNames == null ? 0 : typeNames.length;
        Class<?>[] types = new Class<?>[n];
        Object[] values = new Object[n];
        for (int i = 0; i < n; i++) {
            types[i] = classFor(typeNames[i]);
            values[i] = convert(args[i], types[i]);
        }
        Method m = findMethod(cls, name, types);
        try {
            return m.invoke(on, values);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
        }
    }

    private static Method findMethod(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
        try {
            return cls.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name, types);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException ignored) {
                    // try the superclass
                }
            }
            throw e;
        }
    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        try {
            return cls.getField(name);
        } catch (NoSuchFieldException e) {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        }
    }

    /** Class for a name; primitives are written "java.lang.int" or "int". */
    private static Class<?> classFor(String name) throws ClassNotFoundException {
        String p = name.startsWith("java.lang.") ? name.substring(10) : name;
        switch (p) {
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(name, true, Reflection.class.getClassLoader());
        }
    }

    private static Object convert(Object v, Class<?> t) {
        if (!t.isPrimitive())
            return v;
        if (t == boolean.class)
            return v instanceof Boolean ? v : Boolean.parseBoolean(String.valueOf(v));
        if (t == char.class)
            return v instanceof Character ? v : String.valueOf(v).charAt(0);
        double d = v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v));
        if (t == int.class) return (int) d;
        if (t == long.class) return v instanceof Long ? v : (long) d;
        if (t == float.class) return (float) d;
        if (t == double.class) return d;
        if (t == short.class) return (short) d;
        return (byte) d;
    }
}

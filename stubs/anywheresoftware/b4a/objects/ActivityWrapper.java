// Stand-in for the B4A runtime's ActivityWrapper (the activity's root panel, layouts), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** Wraps the BALayout that the activity passed to setContentView; its events are raised as "activity_...". */
public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        innerInitialize(ba, name, true);
    }

    @Override
    protected BALayout createView(Context context) {
        Activity a = (Activity) context;
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = 0; content != null && i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof BALayout)
                return (BALayout) content.getChildAt(i);
        BALayout layout = new BALayout(a);
        a.setContentView(layout);
        return layout;
    }

    public void AddView(View view, int left, int top, int width, int height) {
        PanelWrapper.addView(getObject(), view, left, top, width, height);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void Finish() {
        ((Activity) getObject().getContext()).finish();
    }

    /**
     * Inflates res/layout/<name lower-cased>.xml, moves its views into this panel, binds each view with an id to the
     * activity's field _<id> and raises its events under that name, then runs designerscripts.LS_<name>.LS_general.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        Context ctx = getObject().getContext();
        String layoutName = name.toLowerCase(BA.cul);
        // This stub looks up an Android XML layout resource; B4A's LoadLayout reads the named .bal
        // designer file from the app's assets.
        int id = ctx.getResources().getIdentifier(layoutName, "layout", ctx.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, null, false);
        List<View> top = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++)
            top.add(root.getChildAt(i));
        root.removeAllViews();
        for (View v : top)
            getObject().addView(v);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        Object module = ba.activity != null ? ba.activity : ctx;
        for (View v : top)
            bind(v, module, ba, views);
        Class<?> script;
        try {
            script = Class.forName(module.getClass().getPackage().getName() + ".designerscripts.LS_" + layoutName);
        } catch (ClassNotFoundException e) {
            return;
        }
        Method m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
        m.invoke(null, views, getWidth(), getHeight(), ctx.getResources().getDisplayMetrics().density);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View v, Object module, BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views)
            throws Exception {
        if (v.getId() != View.NO_ID) {
            String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            Field f = null;
            try {
                f = module.getClass().getDeclaredField("_" + name);
            } catch (NoSuchFieldException e) {
                // a view the code never names: it still raises its events
            }
            ViewWrapper w = null;
            if (f != null && ViewWrapper.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                Object target = Modifier.isStatic(f.getModifiers()) ? null : module;
                w = (ViewWrapper) f.get(target);
                if (w == null) {
                    w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
                    f.set(target, w);
                }
            }
            if (w == null)
                w = new ConcreteViewWrapper();
            w.setObject(v);
            w.innerInitialize(ba, name, true);
            views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(w));
        }
        if (v instanceof BALayout)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                bind(((ViewGroup) v).getChildAt(i), module, ba, views);
    }
}

/*
 * Acts as the Android system for the tests: keeps a stack of ActivityControllers with the visible
 * screen on top, and moves activities through their lifecycle as the app starts new ones or
 * finishes. Every public action (launch, idle, home, key, tap) ends in settle, which runs the main
 * looper in 100 ms slices and handles one start or finish per round until nothing is pending. The
 * constructor must run before launch: it resets statics on every declared activity and gives the
 * Robolectric shadows their device-only answers. screenshot draws the top screen's decor view into
 * a PNG.
 */
package com.melterex.descobrindomeumundo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Plays the Android host's part under Robolectric: launches the app through its LAUNCHER intent, starts the
 * activities it asks for, finishes and resumes them as Android would, runs the main looper, and saves screens.
 */
public final class Host {
    /**
     * start pushes onto this stack, and settle pops activities that are finishing.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /**
     * A new process: the app's per-process flags start over (Robolectric keeps static fields between tests), and
     * what only a device gives is set: a length for each sound and the speech engine's two languages.
     */
    public Host() {
        try {
            // Only activities declared in the package, found through GET_ACTIVITIES, are reset.
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            for (android.content.pm.ActivityInfo a : RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(pkg, android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
                // Each declared name must load as a class; a failure is rethrown as an
                // IllegalStateException.
                Class<?> c = Class.forName(a.name);
                set(c, "isFirst", true);
                set(c, "processGlobalsRun", false);
                set(c, "afterFirstLayout", false);
                set(c, "mostCurrent", null);
                set(c, "previousOne", null);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Cleared so that a product owned in an earlier test does not count.
        anywheresoftware.b4a.inappbilling3.BillingManager3.clearOwnedProductsForTests();
        // No frames are drawn: an endless animation (a screen's bounce loop) would keep the looper busy for ever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Each sound lasts 300 ms by default; GamesTest swaps in its own provider.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Only these two languages report as available to the speech engine.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("pt", "BR"));
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
    }

    /** Starts the app as the launcher does and settles on the first screen that stays. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // An intent without a component starts nothing.
        start(intent);
        return settle();
    }

    /** Runs the main looper for the given time, then starts, finishes and resumes activities until nothing changes. */
    public Activity idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return settle();
    }

    public Activity settle() {
        // At most 50 rounds, so a screen that keeps starting or finishing screens still ends the
        // loop.
        for (int round = 0; round < 50; round++) {
            // Every round idles 100 ms even when nothing changes, so each call moves the clock on
            // by at least 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // getNextStartedActivity removes the intent from the queue, so one without a
            // component, such as a chooser, is used up here without being started.
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            // Only the top is checked; a finishing activity below it waits until it reaches the
            // top.
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty())
                    stack.peek().restart().start().resume();
                continue;
            }
            break;
        }
        return top();
    }

    public Activity top() {
        // Null once every activity has finished, as after back on the hub.
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The user goes to the home screen and comes back: the top screen is paused and stopped, then shown again. */
    public Activity home() {
        // The whole cycle runs on one controller; settle then handles anything the resume started
        // or finished.
        stack.peek().pause().stop().restart().start().resume();
        return settle();
    }

    /** Presses and releases a key on the top screen. */
    public Activity key(int keyCode) {
        Activity a = top();
        // Both events go straight to the activity's handlers, not through the view tree, so the
        // screen's own key handling decides.
        a.onKeyDown(keyCode, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
        a.onKeyUp(keyCode, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
        return settle();
    }

    /** Taps a view as a finger does. */
    public Activity tap(View v) {
        // performClick calls the click listener with no touch events.
        v.performClick();
        return settle();
    }

    private static void set(Class<?> c, String field, Object value) throws IllegalAccessException {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            // The fields are static, so the receiver is null.
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // not every activity has every flag
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        // Intents with no component, such as choosers, start nothing.
        if (intent.getComponent() == null)
            return;
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // A live top is paused and stopped but kept below; a finishing one is destroyed and
            // dropped, so it never comes back.
            if (!stack.isEmpty() && !stack.peek().get().isFinishing())
                stack.peek().pause().stop();
            else if (!stack.isEmpty())
                stack.pop().pause().stop().destroy();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.push(c);
            // setup takes the new activity through create, start and resume until it is visible.
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves what the top screen shows as target/screens/NAME.png. */
    public File screenshot(String name) throws Exception {
        View root = top().getWindow().getDecorView();
        // At least 1x1, since createBitmap rejects a zero size, as when the view has not been laid
        // out.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}

/*
 * A manual run with no assertions: it passes unless launching, idling or saving the screenshot
 * throws, and its output is the printed line.
 */
package com.melterex.descobrindomeumundo;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app as Android does (the manifest's LAUNCHER activity), runs it until the first
 * screen shows, and saves that screen to target/screens/. Run with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        Activity first = host.launch();
        // The activity on top after one second replaces the launched one, so a screen the launcher
        // hands over to within that time is the one reported.
        first = host.idle(1000);
        System.out.println("Showing " + first.getClass().getSimpleName() + ", saved " + host.screenshot("start").getAbsolutePath());
    }
}

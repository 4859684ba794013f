// Stand-in for the B4A runtime's Msgbox (modal dialog state), written from this app's callers.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /** The app shows no modal message boxes, so there is nothing to dismiss. */
    public static void dismiss(boolean onlyIfSafe) {
    }
}

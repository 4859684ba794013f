// Stand-in for the B4A runtime's KeyCodes constants (Android's key codes), written from this app's callers.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
    public static final int KEYCODE_HOME = android.view.KeyEvent.KEYCODE_HOME;
}

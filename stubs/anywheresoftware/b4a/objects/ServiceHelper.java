// Stand-in for the B4A runtime's ServiceHelper (starter-service gate), written from this app's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** There is no starter service: the activity may go on at once (it posts its WaitForLayout). */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean dontWait) {
            return true;
        }
    }
}

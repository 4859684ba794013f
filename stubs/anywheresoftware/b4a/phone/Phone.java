// Stand-in for the B4A runtime's Phone (device settings and data state), written from this app's callers.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
    /** A setting by name from Settings.Secure, then Settings.Global ("" when unknown). */
    public static String GetSettings(String name) {
        ContentResolver cr = BA.applicationContext.getContentResolver();
        String v = Settings.Secure.getString(cr, name);
        if (v == null)
            v = Settings.Global.getString(cr, name);
        return v == null ? "" : v;
    }

    /** Mobile data state: CONNECTED, CONNECTING, SUSPENDED or DISCONNECTED. */
    public static String GetDataState() {
        try {
            TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm == null ? TelephonyManager.DATA_DISCONNECTED : tm.getDataState()) {
                case TelephonyManager.DATA_CONNECTED: return "CONNECTED";
                case TelephonyManager.DATA_CONNECTING: return "CONNECTING";
                case TelephonyManager.DATA_SUSPENDED: return "SUSPENDED";
                default: return "DISCONNECTED";
            }
        } catch (SecurityException e) {
            return "DISCONNECTED";
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url == null ? "" : url));
        }
    }

    /** Token passed to PhoneEvents.InitializeWithPhoneState. */
    public static class PhoneId {
    }
}

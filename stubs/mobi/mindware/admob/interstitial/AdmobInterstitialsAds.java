// Stand-in for the interstitial ad library's AdmobInterstitialsAds: it never has an ad, written from this app's callers.
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
    /** 5 = no ad loaded (2 would be "ready"); this stand-in never loads one, so it stays 5. */
    public int Status = 5;
    private String eventName = "";

    public void Initialize(BA ba, String eventName, String adUnitId) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Raises <name>_adfailedtoload(String) on the BA passed here. */
    public void LoadAd(BA ba) {
        BA.handler.post(() -> ba.raiseEvent(this, eventName + "_adfailedtoload", "No ad: ads are not part of this build"));
    }

    /** There is never an ad to show. */
    public void Show(BA ba) {
    }
}

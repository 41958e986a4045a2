/*
 * Resets the static ad settings, counters and flags that the tests change, plus the shared host's
 * loaded ads, so each Robolectric test starts from the same empty configuration. Tests call it in
 * both setup and teardown, so nothing one test sets can reach the next.
 */
package app.ads;

import com.google.android.gms.ads.StandInAds;
import com.welnerix.livemobile.locationtracker.callerid.utils.MyApplication;

import java.util.ArrayList;

/** Puts the ad manager back to "no settings yet" between tests. */
public final class AdState {
    private AdState() {
    }

    public static void reset() {
        StandInAds.reset();
        AdHostActivity.adMode = 0;
        AdHostActivity.getStartEnabled = 0;
        AdHostActivity.startButtonFlag = 0;
        AdHostActivity.useSkipFlow = 0;
        AdHostActivity.exitAdFlag = 0;
        AdHostActivity.bannerAdFlag = 0;
        AdHostActivity.bannerAdIds = new String[0];
        AdHostActivity.secondaryBannerAdIds = new String[0];
        AdHostActivity.showQurekaButton = 0;
        AdHostActivity.qurekaUrl = "";
        AdHostActivity.adInfoList.clear();
        // An interval of 1 makes each tap and back press due for an ad; a test raises an interval
        // to reach the not-yet-due case.
        AdHostActivity.clickAdInterval = 1;
        AdHostActivity.backAdInterval = 1;
        // A new zeroed array is assigned, so no count carries over from an earlier test.
        AdHostActivity.adCounts = new int[2];
        AdHostActivity.pendingCallback = null;
        AdHostActivity.qurekaInterFlag = 0;
        AdHostActivity.qurekaNativeEnabled = 0;
        AdHostActivity.customAdFlag = 0;
        AdHostActivity.appOpenDialogFlag = 0;
        AdHostActivity.customAds = new ArrayList<>();
        AdHostActivity.interstitialAdIds = new String[0];
        AdHostActivity.nativeAdIds = new String[0];
        // getInstance(null) gives the shared host without a screen; its loaded ads and adIdIndex
        // are cleared, so an ad preloaded in one test cannot serve a tap in the next.
        AdHostActivity host = AdHostActivity.getInstance(null);
        host.interstitialPrimary = null;
        host.nativeAd = null;
        host.nativeAdLoaded = false;
        host.adIdIndex.clear();
        MyApplication.adDialogShowing = false;
        com.pesonal.adsdk.AppOpenManager.isShowingAd = false;
    }
}

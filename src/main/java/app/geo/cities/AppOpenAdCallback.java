package app.geo.cities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.welnerix.livemobile.locationtracker.callerid.utils.AppOpenManager;

/**
 * Follows the app-open ad that AppOpenManager shows: while it is on screen the shared showing flag
 * is set; once it is closed or fails to show, the used ad is dropped and the next one is loaded.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The flag is on com.pesonal.adsdk.AppOpenManager, not on the manager held by this
        // callback.
        com.pesonal.adsdk.AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failure and dismissal end the same way: drop the used ad, clear the shared flag, then
        // load the next.
        manager.appOpenAd = null;
        com.pesonal.adsdk.AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        com.pesonal.adsdk.AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}

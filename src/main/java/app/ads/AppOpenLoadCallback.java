/*
 * Receives the result of an app-open ad load. On success it stores the ad and a load timestamp on
 * the manager and then signals completion. On failure it logs the error message and passes the
 * same message to the callback's error path.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pesonal.adsdk.AppOpenManager;

import java.util.Date;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final AppOpenManager.AdCallback callback;

    public AppOpenLoadCallback(AppOpenManager manager, AppOpenManager.AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        // Epoch milliseconds at the moment of loading, set before onComplete so the caller already
        // finds both the new ad and its time on the manager.
        manager.loadTime = new Date().getTime();
        Log.e("my_log", "onAppOpenAdToLoad: ");
        callback.onComplete();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("my_log", "onAppOpenAdFailedToLoad: " + error.getMessage());
        callback.onError(error.getMessage());
    }
}

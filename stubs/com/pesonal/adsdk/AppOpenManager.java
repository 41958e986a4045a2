// Stand-in for com.pesonal.adsdk.AppOpenManager (the splash's app-open ad helper; not served here).
package com.pesonal.adsdk;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Only the members the app calls. It holds the ad that AppOpenLoadCallback stores and shows it.
 */
public class AppOpenManager {
    /** True while an app-open ad is on screen; utils.AppOpenManager stays idle meanwhile. */
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd;
    public long loadTime;
    public final Activity activity;

    /** The end of a load (or of a dialog standing in for the ad). */
    public interface AdCallback {
        void onComplete();

        void onError(String message);
    }

    /** The end of a show. */
    public interface AdShowListener {
        void onAdDismissed();

        void onAdFailed(String message);
    }

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    /** Shows the loaded ad; the listener hears its dismissal, or a failure when there is none. */
    public void showAdIfAvailable(final AdShowListener listener) {
        if (isShowingAd || appOpenAd == null) {
            listener.onAdFailed(isShowingAd ? "An app-open ad is already showing" : "No app-open ad loaded");
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                listener.onAdDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                appOpenAd = null;
                isShowingAd = false;
                listener.onAdFailed(error.getMessage());
            }
        });
        appOpenAd.show(activity);
    }
}

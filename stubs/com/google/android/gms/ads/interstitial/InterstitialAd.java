// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd of Google Mobile Ads (not served here).
// load answers "no fill" unless a test asked for a fill (StandInAds.fillNext(INTERSTITIAL)).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAds;

/**
 * Unlike the SDK, load requests nothing and fills only after StandInAds.fillNext(INTERSTITIAL);
 * show draws nothing and just posts the callback's events.
 */
public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        final boolean filled = StandInAds.takeFill(StandInAds.INTERSTITIAL);
        StandInAds.answer(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    callback.onAdLoaded(new InterstitialAd());
                } else {
                    callback.onAdFailedToLoad(StandInAds.noFill());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        StandInAds.show(fullScreenContentCallback, shown);
        shown = true;
    }
}

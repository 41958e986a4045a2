// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of Google Mobile Ads (not served here).
// load answers "no fill" unless a test asked for a fill (StandInAds.fillNext(REWARDED)).
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAds;

/**
 * Load fills only after StandInAds.fillNext(REWARDED), not over the network as in the SDK, and
 * this stub cannot show.
 */
public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            final RewardedAdLoadCallback callback) {
        final boolean filled = StandInAds.takeFill(StandInAds.REWARDED);
        StandInAds.answer(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    callback.onAdLoaded(new RewardedAd());
                } else {
                    callback.onAdFailedToLoad(StandInAds.noFill());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }
}

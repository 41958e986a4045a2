// Stand-in for com.google.android.gms.ads.AdView (banner) of Google Mobile Ads (not served here).
// A plain View a container can hold; its load answers "no fill" unless a test asked for a fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * An unset size or unit id passes here; the real AdView throws.
     */
    public void loadAd(AdRequest request) {
        final boolean filled = StandInAds.takeFill(StandInAds.BANNER);
        StandInAds.answer(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (filled) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(StandInAds.noFill());
                }
            }
        });
    }
}

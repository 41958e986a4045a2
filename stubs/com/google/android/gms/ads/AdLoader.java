// Stand-in for com.google.android.gms.ads.AdLoader (native ads) of Google Mobile Ads (not served here).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    /**
     * The request is ignored. This stub takes whatever native fill StandInAds holds at call time
     * and reports it through StandInAds.answer, where the library would fetch an ad from the
     * network for the unit and request.
     */
    public void loadAd(AdRequest request) {
        final NativeAd fill = StandInAds.takeNativeFill();
        StandInAds.answer(new Runnable() {
            @Override
            public void run() {
                if (fill != null) {
                    if (nativeListener != null) {
                        nativeListener.onNativeAdLoaded(fill);
                    }
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(StandInAds.noFill());
                }
            }
        });
    }

    public static class Builder {
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        /**
         * Both the context and the ad unit id are ignored here, while the library's builder uses
         * them to load ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

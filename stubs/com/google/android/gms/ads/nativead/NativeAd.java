// Stand-in for com.google.android.gms.ads.nativead.NativeAd of Google Mobile Ads (not served here).
// A native ad carries what it was built with: only a test builds one and hands it to
// StandInAds.fillNextNative, since every load of the stand-in otherwise answers "no fill".
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final Image icon;
    private final Double starRating;
    private final MediaContent mediaContent;

    /**
     * This public constructor exists only in this stub; the real NativeAd is abstract and comes
     * only from a load.
     */
    public NativeAd(String headline, String body, String callToAction, String advertiser,
                    Drawable icon, Double starRating, final Drawable mainImage) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.icon = icon == null ? null : new Image(icon);
        this.starRating = starRating;
        this.mediaContent = new MediaContent() {
            @Override
            public Drawable getMainImage() {
                return mainImage;
            }
        };
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return starRating;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}

package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welnerix.livemobile.locationtracker.callerid.R;

/**
 * Inflates a native-ad layout into a container and binds the ad's fields to it. The two methods
 * differ only in which layout they use.
 */
public class NativeAdRenderer {
    public Context context;


    public NativeAdRenderer(Context context) {
        this.context = context;
    }

    public void renderNativeAd(NativeAd ad, ViewGroup frameLayout) {
        frameLayout.setVisibility(View.VISIBLE);
        View adView = LayoutInflater.from(context).inflate(R.layout.ads_nativ_admob, null);
        // Clearing the container first means repeated calls replace the previous ad rather than
        // stacking new ones.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

        // Every asset view must be registered before setNativeAd so the ad SDK can attribute
        // clicks and impressions to it.
        NativeAdView adViewCast = adView.findViewById(R.id.uadview);
        adViewCast.setMediaView(adViewCast.findViewById(R.id.ad_media));
        adViewCast.setHeadlineView(adViewCast.findViewById(R.id.ad_headline));
        adViewCast.setBodyView(adViewCast.findViewById(R.id.ad_body));
        adViewCast.setCallToActionView(adViewCast.findViewById(R.id.ad_call_to_action));
        adViewCast.setIconView(adViewCast.findViewById(R.id.ad_app_icon));
        adViewCast.setPriceView(adViewCast.findViewById(R.id.ad_price));
        adViewCast.setStarRatingView(adViewCast.findViewById(R.id.ad_stars));
        adViewCast.setStoreView(adViewCast.findViewById(R.id.ad_store));
        adViewCast.setAdvertiserView(adViewCast.findViewById(R.id.ad_advertiser));

        ((TextView) adViewCast.getHeadlineView()).setText(ad.getHeadline());
        adViewCast.getMediaView().setMediaContent(ad.getMediaContent());
        ((TextView) adViewCast.getCallToActionView()).setText(ad.getCallToAction());

        // A missing body keeps its space, because the view is made INVISIBLE. A missing icon or
        // rating collapses, because those views are made GONE.
        if (ad.getBody() == null) {
            adViewCast.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adViewCast.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adViewCast.getBodyView()).setText(ad.getBody());
        }

        if (ad.getIcon() == null) {
            adViewCast.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adViewCast.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adViewCast.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getStarRating() == null) {
            adViewCast.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adViewCast.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adViewCast.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adViewCast.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adViewCast.getAdvertiserView()).setText(ad.getAdvertiser());
            adViewCast.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This must come last, after all asset views are registered and filled in.
        adViewCast.setNativeAd(ad);
    }


    /**
     * Same binding as renderNativeAd, but with the banner-sized layout.
     */
    public void renderBannerAd(NativeAd ad, ViewGroup frameLayout) {
        frameLayout.setVisibility(View.VISIBLE);
        View adView = LayoutInflater.from(context).inflate(R.layout.ads_nativ_banner_admob, null);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

        NativeAdView adViewCast = adView.findViewById(R.id.uadview);
        adViewCast.setMediaView(adViewCast.findViewById(R.id.ad_media));
        adViewCast.setHeadlineView(adViewCast.findViewById(R.id.ad_headline));
        adViewCast.setBodyView(adViewCast.findViewById(R.id.ad_body));
        adViewCast.setCallToActionView(adViewCast.findViewById(R.id.ad_call_to_action));
        adViewCast.setIconView(adViewCast.findViewById(R.id.ad_app_icon));
        adViewCast.setPriceView(adViewCast.findViewById(R.id.ad_price));
        adViewCast.setStarRatingView(adViewCast.findViewById(R.id.ad_stars));
        adViewCast.setStoreView(adViewCast.findViewById(R.id.ad_store));
        adViewCast.setAdvertiserView(adViewCast.findViewById(R.id.ad_advertiser));

        ((TextView) adViewCast.getHeadlineView()).setText(ad.getHeadline());
        adViewCast.getMediaView().setMediaContent(ad.getMediaContent());
        ((TextView) adViewCast.getCallToActionView()).setText(ad.getCallToAction());

        // A missing body keeps its space, because the view is made INVISIBLE. A missing icon or
        // rating collapses, because those views are made GONE.
        if (ad.getBody() == null) {
            adViewCast.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adViewCast.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adViewCast.getBodyView()).setText(ad.getBody());
        }

        if (ad.getIcon() == null) {
            adViewCast.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adViewCast.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adViewCast.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getStarRating() == null) {
            adViewCast.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adViewCast.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adViewCast.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adViewCast.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adViewCast.getAdvertiserView()).setText(ad.getAdvertiser());
            adViewCast.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This must come last, after all asset views are registered and filled in.
        adViewCast.setNativeAd(ad);
    }
}

/*
 * Binds a Google Mobile Ads NativeAd into a container. It inflates a layout and registers that
 * layout's children as the asset views of its NativeAdView (id uadview). Next it fills those views
 * from the ad, and attaching the ad comes last. renderNativeAd and renderBannerAd take the same
 * steps and differ only in the layout inflated, so both layouts need every id looked up here.
 * Headline, media and call to action are always set. Body, icon, star rating and advertiser are
 * shown when the ad has them and hidden when they are null.
 */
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

public class NativeAdRenderer {
    /**
     * Used only to get a LayoutInflater, so its theme styles the inflated views.
     */
    public Context context;


    public NativeAdRenderer(Context context) {
        this.context = context;
    }

    /**
     * The container is made visible and then emptied, so the ad ends up as its only child even if
     * it was hidden or held an earlier ad.
     */
    public void renderNativeAd(NativeAd ad, ViewGroup frameLayout) {
        frameLayout.setVisibility(View.VISIBLE);
        // Inflated without a parent, so the layout root's own layout attributes are dropped and
        // the container's defaults apply when it is added.
        View adView = LayoutInflater.from(context).inflate(R.layout.ads_nativ_admob, null);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

        NativeAdView nativeAdView = adView.findViewById(R.id.uadview);
        // Asset views are registered before setNativeAd, so the SDK knows which views belong to
        // the ad when it is attached.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        // Price and store views are registered but never filled here; they keep whatever the
        // layout gives them.
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
        nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());
        ((TextView) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());

        // A missing body uses INVISIBLE, keeping its space so nearby views don't shift; the icon
        // and star rating use GONE and give up their space.
        if (ad.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // The Double rating is narrowed to float for RatingBar, e.g. 4.5 becomes 4.5f.
        if (ad.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // A missing advertiser also stays INVISIBLE, keeping its place in the layout.
        if (ad.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attached last, after every asset view is registered and filled.
        nativeAdView.setNativeAd(ad);
    }


    /**
     * Same binding as renderNativeAd but inflates the banner-sized layout ads_nativ_banner_admob;
     * the steps are duplicated, so a change to one method does not reach the other.
     */
    public void renderBannerAd(NativeAd ad, ViewGroup frameLayout) {
        frameLayout.setVisibility(View.VISIBLE);
        View adView = LayoutInflater.from(context).inflate(R.layout.ads_nativ_banner_admob, null);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

        NativeAdView nativeAdView = adView.findViewById(R.id.uadview);
        // The banner layout must provide the same ids as the full layout, or the casts and calls
        // below fail on null.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
        nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());
        ((TextView) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());

        // INVISIBLE for a missing body and GONE for a missing icon or rating, as in
        // renderNativeAd.
        if (ad.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attaches the ad only after all asset views are set up.
        nativeAdView.setNativeAd(ad);
    }
}

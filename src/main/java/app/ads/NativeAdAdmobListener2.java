/*
 * When an AdMob native ad arrives, renders it as a banner into the container with a new
 * NativeAdRenderer on currentActivity, then clears secondaryNativeBannerAdLoaded and preloads
 * native banners again.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdAdmobListener2 implements NativeAd.OnNativeAdLoadedListener {

    public final AdHostActivity owner;
    public final ViewGroup container;

    public NativeAdAdmobListener2(AdHostActivity adHostActivity, ViewGroup container) {
        owner = adHostActivity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdRenderer nativeAdRenderer = new NativeAdRenderer(AdHostActivity.currentActivity);

        nativeAdRenderer.renderBannerAd(nativeAd, container);

        owner.secondaryNativeBannerAdLoaded = false;
        owner.preloadNativeBannerAds(AdHostActivity.currentActivity);

    }

}

/*
 * When an AdMob native ad arrives, renders it as a full native ad into the container with a new
 * NativeAdRenderer on currentActivity, then clears secondaryNativeAdLoaded and preloads native ads
 * again.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdAdmobListener3 implements NativeAd.OnNativeAdLoadedListener {

    public final AdHostActivity owner;
    public final ViewGroup container;

    public NativeAdAdmobListener3(AdHostActivity adHostActivity, ViewGroup container) {
        owner = adHostActivity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdRenderer nativeAdRenderer = new NativeAdRenderer(AdHostActivity.currentActivity);

        nativeAdRenderer.renderNativeAd(nativeAd, container);

        owner.secondaryNativeAdLoaded = false;
        owner.preloadNativeAds(AdHostActivity.currentActivity);
    }

}

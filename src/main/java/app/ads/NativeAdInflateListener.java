/*
 * Renders each delivered native ad into the given container with the application context. It then
 * clears the host's loading flag and asks the host to refresh.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdInflateListener implements NativeAd.OnNativeAdLoadedListener {
    public final ViewGroup container;
    public final AdHostActivity owner;

    public NativeAdInflateListener(AdHostActivity owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        NativeAdRenderer renderer = new NativeAdRenderer(AdHostActivity.appContext);
        renderer.renderNativeAd(ad, container);
        // Cleared before refreshAd is called, so that call already sees no load in progress.
        owner.isLoading = false;
        owner.refreshAd(AdHostActivity.appContext);
    }
}

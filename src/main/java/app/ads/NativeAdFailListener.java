/*
 * On a native ad load failure, clears nativeAdLoaded, preloads native ads again from
 * currentActivity and then shows the owner's native fallback in the container.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdFailListener extends AdListener {

    public final AdHostActivity owner;
    public final ViewGroup container;

    public NativeAdFailListener(AdHostActivity adHostActivity, ViewGroup container) {
        owner = adHostActivity;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.nativeAdLoaded = false;
        owner.preloadNativeAds(AdHostActivity.currentActivity);
        owner.showNativeAdFallback(container);
    }
}

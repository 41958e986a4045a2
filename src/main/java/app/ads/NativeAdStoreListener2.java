/*
 * Keeps the latest native ad on the host and marks it as loaded. Each new delivery replaces the ad
 * stored before.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdStoreListener2 implements NativeAd.OnNativeAdLoadedListener {
    public final AdHostActivity owner;

    public NativeAdStoreListener2(AdHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Store the loaded native ad for later use
        owner.nativeAd = ad;
        // Set after the ad is stored, so code that checks this flag finds the ad already in place.
        owner.nativeAdLoaded = true;
    }
}

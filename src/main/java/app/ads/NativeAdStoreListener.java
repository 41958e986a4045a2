/*
 * Stores a loaded native banner ad on the owner as the secondary one and marks it ready; a later
 * load replaces it.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdStoreListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdHostActivity owner;

    public NativeAdStoreListener(AdHostActivity adHostActivity) {
        owner = adHostActivity;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

        owner.secondaryNativeBannerAd = nativeAd;
        owner.secondaryNativeBannerAdLoaded = true;
    }
}

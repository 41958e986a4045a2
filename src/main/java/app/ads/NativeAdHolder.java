/*
 * Stores a loaded native banner ad on the owner and marks it ready; a later load replaces the
 * stored ad.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdHolder implements NativeAd.OnNativeAdLoadedListener {

    public final AdHostActivity owner;

    public NativeAdHolder(AdHostActivity adHostActivity) {
        owner = adHostActivity;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        owner.nativeBannerAd = nativeAd;
        owner.nativeBannerAdLoaded = true;
    }
}

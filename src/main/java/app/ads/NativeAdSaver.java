/*
 * Stores a loaded native ad on the owner as nativeAd and marks it ready; a later load replaces the
 * stored ad.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdSaver implements NativeAd.OnNativeAdLoadedListener {

    public final AdHostActivity owner;

    public NativeAdSaver(AdHostActivity adHostActivity) {
        owner = adHostActivity;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

        owner.nativeAd = nativeAd;
        owner.nativeAdLoaded = true;

    }
}

/*
 * Appends each loaded native ad to the owner's nativeAds collection and logs under a fixed tag;
 * nothing here removes or caps entries.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdCollector implements NativeAd.OnNativeAdLoadedListener {

    public final AdHostActivity owner;

    public NativeAdCollector(AdHostActivity adHostActivity) {
        owner = adHostActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Log.e("ContentValues", "onNativeAdLoaded: ");
        owner.nativeAds.add(nativeAd);
    }
}

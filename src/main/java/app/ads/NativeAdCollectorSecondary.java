/*
 * Logs each native ad the loader delivers and appends it to the host activity's secondary list, so
 * ads pile up in arrival order.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdCollectorSecondary implements NativeAd.OnNativeAdLoadedListener {
    public final AdHostActivity owner;

    public NativeAdCollectorSecondary(AdHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        Log.e("ContentValues", "onNativeAdLoaded: ");
        owner.nativeAdsSecondary.add(ad);
    }
}

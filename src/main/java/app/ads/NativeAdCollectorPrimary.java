/*
 * Logs each native ad the loader delivers and appends it to the host activity's primary list, so
 * ads pile up in arrival order.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdCollectorPrimary implements NativeAd.OnNativeAdLoadedListener {
    public final AdHostActivity owner;

    public NativeAdCollectorPrimary(AdHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        Log.e("ContentValues", "onNativeAdLoaded: ");
        owner.nativeAdsPrimary.add(ad);
    }
}

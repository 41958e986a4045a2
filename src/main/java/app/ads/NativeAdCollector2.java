package app.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdCollector2 implements NativeAd.OnNativeAdLoadedListener {
    public final AdHostActivity owner;

    public NativeAdCollector2(AdHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        Log.e("ContentValues", "onNativeAdLoaded: ");
        // Each loaded ad is appended to the secondary list; nothing here removes entries.
        owner.nativeAdsSecondary.add(ad);
    }
}

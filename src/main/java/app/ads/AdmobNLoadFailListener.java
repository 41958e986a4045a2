/*
 * When an AdMob native ad fails to load, clears the owner's nativeAdLoaded flag and starts a new
 * load with the id from getAdId("Admob","N") on the captured activity.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmobNLoadFailListener extends AdListener {

    public final AdHostActivity owner;
    public final Activity activity;

    public AdmobNLoadFailListener(AdHostActivity adHostActivity, Activity activity) {
        owner = adHostActivity;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.nativeAdLoaded = false;
        owner.loadNativeAd(activity, owner.getAdId("Admob","N"));
    }
}

/*
 * When a second-account AdMob native ad fails to load, clears secondaryNativeAdLoaded and starts a
 * new load with the id from getAdId("Admob2","N") on the captured activity.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmobSecondaryNLoadFailListener extends AdListener {

    public final AdHostActivity owner;
    public final Activity activity;

    public AdmobSecondaryNLoadFailListener(AdHostActivity adHostActivity, Activity activity) {
        owner = adHostActivity;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.secondaryNativeAdLoaded = false;
        owner.loadSecondaryNativeAd(activity, owner.getAdId("Admob2","N"));
    }
}

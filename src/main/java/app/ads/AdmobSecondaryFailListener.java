/*
 * When a second-account AdMob native banner fails to load, clears secondaryNativeBannerAdLoaded
 * and starts a new load with the id from getAdId("Admob2","NB") on the captured activity.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmobSecondaryFailListener extends AdListener {

    public final AdHostActivity owner;
    public final Activity activity;

    public AdmobSecondaryFailListener(AdHostActivity adHostActivity, Activity activity) {
        owner = adHostActivity;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.secondaryNativeBannerAdLoaded = false;
        owner.loadSecondaryNativeBannerAd(activity, owner.getAdId("Admob2","NB"));
    }
}

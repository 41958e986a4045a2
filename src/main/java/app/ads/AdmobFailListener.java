/*
 * When an AdMob native banner fails to load, clears the owner's nativeBannerAdLoaded flag and
 * starts a new load with the id from getAdId("Admob","NB") on the captured activity.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmobFailListener extends AdListener {

    public final AdHostActivity owner;
    public final Activity activity;

    public AdmobFailListener(AdHostActivity adHostActivity, Activity activity) {
        owner = adHostActivity;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.nativeBannerAdLoaded = false;
        owner.loadNativeBannerAd(activity, owner.getAdId("Admob","NB"));
    }
}

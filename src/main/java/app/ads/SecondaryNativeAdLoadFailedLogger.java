/*
 * Listener for secondary native ad loads that only logs a failure and its error. All other events
 * keep AdListener's empty defaults.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class SecondaryNativeAdLoadFailedLogger extends AdListener {
    public SecondaryNativeAdLoadFailedLogger(AdHostActivity owner) {}

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("ContentValues", "onNativeAdFailedToLoad: " + error);
    }
}

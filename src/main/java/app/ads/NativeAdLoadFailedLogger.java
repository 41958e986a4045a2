/*
 * Native ad listener that only logs a failed load together with its error. Every other ad event
 * keeps AdListener's empty default.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdLoadFailedLogger extends AdListener {
    public NativeAdLoadFailedLogger(AdHostActivity owner) {}

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("ContentValues", "onNativeAdFailedToLoad: " + error);
    }
}

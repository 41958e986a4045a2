/*
 * Logs each native ad load failure with the error's text under a fixed tag; the constructor
 * argument is not kept.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdFailLogListener extends AdListener {

    public AdFailLogListener(AdHostActivity adHostActivity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("ContentValues", "onNativeAdFailedToLoad: " + adError);
    }
}

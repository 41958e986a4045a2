/*
 * Full-screen callback for the secondary interstitial, keyed to "Admob2". Once the ad shows or
 * fails to show, it clears the host's secondary slot and reports the finished ad. A failed show
 * ends the ad flow at once. A dismissal first asks the host to show the next secondary
 * interstitial and then ends the flow.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SecondaryInterstitialCallback extends FullScreenContentCallback {
    public final AdHostActivity.SecondaryInterstitialLoadHandler owner;

    public SecondaryInterstitialCallback(AdHostActivity.SecondaryInterstitialLoadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A shown interstitial cannot be shown again, so the slot is cleared before onAdFinished
        // runs.
        owner.host.interstitialSecondary = null;
        owner.host.onAdFinished(owner.ad);
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        owner.host.interstitialSecondary = null;
        owner.host.onAdFinished(owner.ad);
        // No dismissal follows a failed show: the waiting tap goes on here.
        owner.host.finishAdFlow();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Only in mode 2 is the "Admob2"/"I" id looked up again; otherwise the stored secondaryIdI
        // goes into the next request.
        if (AdHostActivity.secondaryAdMode == 2) {
            owner.host.secondaryIdI = owner.host.resolveAdId("Admob2", "I", "First");
        }

        owner.host.showNextInterstitialSecondary(owner.ad, owner.host.secondaryIdI);
        owner.host.finishAdFlow();
    }
}

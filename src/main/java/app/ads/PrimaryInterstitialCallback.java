/*
 * Full-screen callback for the primary interstitial. Once the ad shows or fails to show, it drops
 * the host's reference and reports the finished ad. A failed show ends the ad flow straight away.
 * A dismissal first asks the host to show the next interstitial and then ends the flow.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class PrimaryInterstitialCallback extends FullScreenContentCallback {
    public final AdHostActivity.PrimaryInterstitialLoadHandler owner;

    public PrimaryInterstitialCallback(AdHostActivity.PrimaryInterstitialLoadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A shown interstitial cannot be shown again, so the host's slot is cleared as soon as the
        // ad appears.
        owner.host.interstitialPrimary = null;
        Log.d("TAG", "The ad was shown.");
        owner.host.onAdFinished(owner.ad);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        owner.host.interstitialPrimary = null;
        owner.host.onAdFinished(owner.ad);
        // No dismissal follows a failed show: the waiting tap goes on here.
        owner.host.finishAdFlow();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // In mode 2 the "Admob"/"I" id is resolved again before the next request; in any other
        // mode the stored primaryIdI is reused.
        if (AdHostActivity.primaryAdMode == 2) {
            owner.host.primaryIdI = owner.host.resolveAdId("Admob", "I", "First");
        }

        owner.host.showNextInterstitial(owner.ad, owner.host.primaryIdI);
        owner.host.finishAdFlow();
    }
}

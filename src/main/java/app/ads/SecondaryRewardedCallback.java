/*
 * Full-screen callback for the secondary rewarded ad, keyed to "Admob2". A host flag records
 * whether the last show failed. On dismissal it asks the host for the next secondary rewarded ad
 * and sets dismissedFlag. If the show had failed, it also runs the static pending callback's
 * onAdClosed and clears it.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SecondaryRewardedCallback extends FullScreenContentCallback {
    public final AdHostActivity.SecondaryRewardedLoadHandler owner;

    public SecondaryRewardedCallback(AdHostActivity.SecondaryRewardedLoadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Reset on every successful show, so a failure from an earlier ad cannot make this
        // dismissal fire the pending callback.
        owner.host.failedShowSecondary = false;
        owner.host.rewardedAdSecondary = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        owner.host.failedShowSecondary = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Mode 2 resolves the "Admob2"/"R" id again; any other mode keeps secondaryIdR as it is.
        if (AdHostActivity.secondaryAdMode == 2) {
            owner.host.secondaryIdR = owner.host.resolveAdId("Admob2", "R", "First");
        }

        owner.host.showNextRewardedSecondary(owner.ad, owner.host.secondaryIdR);
        owner.host.dismissedFlag = true;
        // The pending callback runs at most once, because it is nulled straight after onAdClosed.
        if (owner.host.failedShowSecondary && AdHostActivity.pendingCallback != null) {
            AdHostActivity.pendingCallback.onAdClosed();
            owner.host.dismissedFlag = true;
            AdHostActivity.pendingCallback = null;
        }
    }
}

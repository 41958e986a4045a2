/*
 * Full-screen callback for the primary rewarded ad. It records in a host flag whether the last
 * show failed. On dismissal it asks the host for the next rewarded ad and sets dismissedFlag. If
 * that show had failed, it also runs the static pending callback's onAdClosed and clears it.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class PrimaryRewardedCallback extends FullScreenContentCallback {
    public final AdHostActivity.PrimaryRewardedLoadHandler owner;

    public PrimaryRewardedCallback(AdHostActivity.PrimaryRewardedLoadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Reset on every successful show, so an earlier failure does not make this ad's dismissal
        // run the pending callback.
        owner.host.failedShowPrimary = false;
        owner.host.rewardedAdPrimary = null;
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
        owner.host.failedShowPrimary = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Mode 2 resolves the "Admob"/"R" id again; other modes reuse the stored primaryIdR.
        if (AdHostActivity.primaryAdMode == 2) {
            owner.host.primaryIdR = owner.host.resolveAdId("Admob", "R", "First");
        }

        owner.host.showNextRewarded(owner.ad, owner.host.primaryIdR);
        owner.host.dismissedFlag = true;
        // The pending callback fires at most once per set, because it is set to null right after
        // onAdClosed.
        if (owner.host.failedShowPrimary && AdHostActivity.pendingCallback != null) {
            AdHostActivity.pendingCallback.onAdClosed();
            owner.host.dismissedFlag = true;
            AdHostActivity.pendingCallback = null;
        }
    }
}

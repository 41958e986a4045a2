/*
 * Click handler that hands its owning AdHostActivity and the static currentActivity to
 * AdHostActivity.handleAdClick; it keeps no other state.
 */
package app.ads;

import android.view.View;

public class AdRetryClickListener implements View.OnClickListener {

    public final AdHostActivity owner;

    public AdRetryClickListener(AdHostActivity adHostActivity) {
        owner = adHostActivity;
    }

    @Override
    public void onClick(View v) {
        AdHostActivity.handleAdClick(owner, AdHostActivity.currentActivity);
    }
}

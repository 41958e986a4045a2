/*
 * Starts a held Intent from the bank list adapter's activity when an ad reports that it has
 * closed, so navigation waits until the ad is gone.
 */
package app.list.adapters;

import android.content.Intent;

import app.ads.AdHostActivity;

public final class IntentLaunchCallback implements AdHostActivity.AdCallback {
    public final BankListAdapter adapter;

    public final Intent intent;

    public IntentLaunchCallback(BankListAdapter bankListAdapter, Intent intent) {
        this.adapter = bankListAdapter;
        this.intent = intent;
    }

    @Override
    public final void onAdClosed() {
        this.adapter.activity.startActivity(this.intent);
    }
}

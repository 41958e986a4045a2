/*
 * Click handler for the splash activity. With the network up it continues through serverCallback:
 * onCancel if connection checks are enabled, onSuccess otherwise. With the network down it opens
 * the system settings screen for a result.
 */
package app.ads;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;

public class SettingsClickListener implements View.OnClickListener {
  public final ADS_SplashActivity activity;

    public final ServerCallback serverCallback;

    public SettingsClickListener(ADS_SplashActivity activity, ServerCallback serverCallback) {
        this.activity = activity;
        this.serverCallback = serverCallback;
    }

  @Override
  public void onClick(View view) {
    // Uses the flag last stored by a connectivity poll, not a fresh check.
    if (activity.networkAvailable) {
      if (ADS_SplashActivity.connectionCheckEnabled) {
        serverCallback.onCancel();
      } else {
        serverCallback.onSuccess();
      }
    } else {
      // Request code 0 identifies this settings screen when its result returns to the activity.
      activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
    }
  }
}

/*
 * Polls connectivity for the splash activity. Each run stores the result in networkAvailable and
 * sets the retry or connect-internet text. When offline, the dialog is shown only if
 * ADS_SplashActivity.connectionCheckEnabled is set. The runnable then reposts itself on the splash
 * handler.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.welnerix.livemobile.locationtracker.callerid.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public class ConnectionCheckRunnable implements Runnable {
    public final TextView messageView;
  public final Activity activity;
  public final Dialog dialog;
    public final ADS_SplashActivity splashActivity;

  public ConnectionCheckRunnable(ADS_SplashActivity splashActivity, TextView messageView, Activity activity, Dialog dialog) {
        this.splashActivity = splashActivity;
        this.messageView = messageView;
        this.activity = activity;
        this.dialog = dialog;
    }

  @Override
  public void run() {
    if (splashActivity.isNetworkAvailable()) {
      splashActivity.networkAvailable = true;
      messageView.setText(activity.getString(R.string.retry));
    } else if (ADS_SplashActivity.connectionCheckEnabled) {
      dialog.show();
      splashActivity.networkAvailable = false;
      messageView.setText(activity.getString(R.string.connect_internet));
    }
    // Reposted after every run, whatever the outcome, with a 1000 ms delay.
    splashActivity.handler.postDelayed(this, 1000);
  }
}

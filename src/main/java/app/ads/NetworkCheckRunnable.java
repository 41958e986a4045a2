/*
 * Connectivity poll driven entirely by a ConnectResultListener. Each run records whether the
 * network is up, sets the retry or connect-internet text, and shows the dialog whenever it is
 * offline. It then reposts itself on the splash handler.
 */
package app.ads;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class NetworkCheckRunnable implements Runnable {
    public final ConnectResultListener state;

    public NetworkCheckRunnable(ConnectResultListener connectResultListener) {
        this.state = connectResultListener;
    }

  @Override
  public void run() {
    if (state.splashActivity.isNetworkAvailable()) {
        state.splashActivity.networkAvailable = true;
        state.textView.setText(state.hostActivity.getString(R.string.retry));
    } else {
        // Unlike ConnectionCheckRunnable, the dialog is shown on every offline run whatever
        // connectionCheckEnabled says.
        state.dialog.show();
        state.splashActivity.networkAvailable = false;
        state.textView.setText(state.hostActivity.getString(R.string.connect_internet));
    }

      // Reposted with a 1000 ms delay, so the poll repeats about once a second.
      state.splashActivity.handler.postDelayed(this, 1000);
    }
}

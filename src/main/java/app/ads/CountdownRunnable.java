package app.ads;

import com.welnerix.livemobile.locationtracker.callerid.R;

/**
 * Same once-a-second connectivity poll, but it always shows the dialog when offline, with no check
 * of the enabled flag.
 */
public class CountdownRunnable implements Runnable {
    public final ConnectResultListener state;

    public CountdownRunnable(ConnectResultListener connectResultListenerObj) {
        this.state = connectResultListenerObj;
    }

  @Override
  public void run() {
    if (state.splashActivity.isNetworkAvailable()) {
        state.splashActivity.networkAvailable = true;
        state.textView.setText(state.hostActivity.getString(R.string.retry));
    } else {
        state.dialog.show();
        state.splashActivity.networkAvailable = false;
        state.textView.setText(state.hostActivity.getString(R.string.connect_internet));
    }

      // Reposts itself every 1000 ms until it is removed from the handler.
      state.splashActivity.handler.postDelayed(this, 1000);
    }
}

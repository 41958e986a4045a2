/*
 * Polls the network once a second on the splash's handler, showing the dialog with the connect
 * prompt while offline and setting the retry text once online. It reposts itself after every run
 * and stops only when removed from the handler.
 */
package app.ads;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class InternetCheckRunnable implements Runnable {

    public final ConnectErrorListener owner;

    public InternetCheckRunnable(ConnectErrorListener connectErrorListener) {
        this.owner = connectErrorListener;
    }

    @Override
    public void run() {
        if (!owner.splashActivity.isNetworkAvailable()) {
            owner.dialog.show();
            owner.splashActivity.connected = false;
            owner.textView.setText(owner.activity.getString(R.string.connect_internet));

        } else {
            // Going online only updates the flag and the text; the dialog is left as it is.
            owner.splashActivity.connected = true;
            owner.textView.setText(owner.activity.getString(R.string.retry));
        }
        // check again every second
        owner.splashActivity.handler.postDelayed(this, 1000);
    }
}

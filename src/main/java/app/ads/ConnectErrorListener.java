/*
 * Volley error handler for the settings request that sorts failures into three outcomes. No
 * connection shows the dialog with a connect prompt and starts a repeating network check; a
 * timeout shows the dialog with a retry prompt; any other error closes the dialog and passes its
 * message to the ServerCallback. Each branch also sets the splash's connected flag.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welnerix.livemobile.locationtracker.callerid.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public class ConnectErrorListener implements Response.ErrorListener {

    public final Dialog dialog;
    public final TextView textView;
    public final Activity activity;
    public final ADS_SplashActivity splashActivity;
    public final ServerCallback serverCallback;

    public ConnectErrorListener(ADS_SplashActivity splashActivity, Dialog dialog, final TextView textView, Activity activity, ServerCallback serverCallback) {
        this.splashActivity = splashActivity;
        this.dialog = dialog;
        this.textView = textView;
        this.activity = activity;
        this.serverCallback = serverCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof NoConnectionError) {
            dialog.show();
            // Stays false until InternetCheckRunnable sees a network again.
            splashActivity.connected = false;
            textView.setText(activity.getString(R.string.connect_internet));

            // Views are touched only on the main thread: the check runs on the splash's handler,
            // where it reposts itself.
            splashActivity.handler.post(new InternetCheckRunnable(this));

        } else if (error instanceof TimeoutError) {
            dialog.show();
            // A timeout counts as connected, so only the prompt changes to retry.
            splashActivity.connected = true;
            textView.setText(activity.getString(R.string.retry));


        } else {
            dialog.dismiss();
            splashActivity.connected = true;
            // The message may be null for a Volley error built without one.
            serverCallback.onError(error.getMessage());
        }
    }

}

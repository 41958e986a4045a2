package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.Response;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectResultListener implements Response.Listener<String> {
    public final TextView textView;
    public final Activity hostActivity;
    public final Dialog dialog;
    public final ADS_SplashActivity splashActivity;
    public final ServerCallback retryListener;
    public final boolean connected;
    public final String message;
    public final int retryCount;

    public final SharedPreferences.Editor prefsEditor;

    public ConnectResultListener(ADS_SplashActivity splashActivity, SharedPreferences.Editor prefsEditor, Activity hostActivity, Dialog dialog, final TextView textView, ServerCallback retryListener, boolean connected, String message, int retryCount) {
        this.splashActivity = splashActivity;
        this.prefsEditor = prefsEditor;
        this.hostActivity = hostActivity;
        this.dialog = dialog;
        this.textView = textView;
        this.retryListener = retryListener;
        this.connected = connected;
        this.message = message;
        this.retryCount = retryCount;
    }

    @Override
    public void onResponse(String response) {
        try {
            new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            retryListener.onError(e.getMessage());
            return;
        }

        dialog.dismiss();
    }

}

// Stand-in for com.pesonal.adsdk.ADS_SplashActivity (the splash's base class; not served here).
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welnerix.livemobile.locationtracker.callerid.R;

import java.security.MessageDigest;

import app.ads.AdHostActivity;
import app.ads.AppOpenDialog;
import app.ads.AppOpenDismissAction;
import app.ads.AppOpenLoadCallback;
import app.ads.ServerCallback;

/**
 * Only the members ActivitySplash and app.ads call. Network checks ask the system ConnectivityManager;
 * the app-open ad loads through the Google Mobile Ads stand-in.
 */
public class ADS_SplashActivity extends AppCompatActivity {
    /** While true, the retry button restarts the splash; the settings answer clears it. */
    public static boolean connectionCheckEnabled = true;

    public String baseUrl = "";
    public boolean needInternet = false;
    public boolean internetAvailable = true;
    public boolean connected = true;
    public boolean networkAvailable = true;
    public Handler handler;
    public Runnable checkRunnable;
    /** The app-open load has ended (loaded or failed). */
    public boolean appOpenReady = false;
    /** Startup waits on the app-open ad. */
    public boolean appOpenRequested = false;
    public AppOpenManager appOpenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionCheckEnabled = true;
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    /**
     * Loads the app-open ad whose id is stored as AppOpenID. Once the load has ended and startup
     * waits on it (appOpenRequested), the ad shows, or on failure the app-open dialog when
     * appOpenDialogFlag is set; either way the callback's onSuccess follows.
     */
    public void loadAppOpenAd(final Activity activity, final ServerCallback callback) {
        appOpenManager = new AppOpenManager(activity);
        final AppOpenManager.AdCallback goOn = new AppOpenManager.AdCallback() {
            @Override
            public void onComplete() {
                callback.onSuccess();
            }

            @Override
            public void onError(String message) {
                callback.onSuccess();
            }
        };
        AppOpenManager.AdCallback loaded = new AppOpenManager.AdCallback() {
            @Override
            public void onComplete() {
                appOpenReady = true;
                if (appOpenRequested) {
                    appOpenManager.showAdIfAvailable(new AppOpenManager.AdShowListener() {
                        @Override
                        public void onAdDismissed() {
                            goOn.onComplete();
                        }

                        @Override
                        public void onAdFailed(String message) {
                            goOn.onError(message);
                        }
                    });
                }
            }

            @Override
            public void onError(String message) {
                appOpenReady = true;
                if (!appOpenRequested) {
                    return;
                }
                if (AdHostActivity.appOpenDialogFlag != 0) {
                    AppOpenDialog dialog = new AppOpenDialog(activity, R.style.Theme_AppOpen_Dialog);
                    dialog.setCancelable(false);
                    dialog.closeListener = new AppOpenDismissAction(appOpenManager, dialog, goOn);
                    dialog.show();
                } else {
                    goOn.onError(message);
                }
            }
        };
        String adId = getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("AppOpenID", "");
        AppOpenAd.load(activity, adId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenLoadCallback(appOpenManager, loaded));
    }

    /** The app's key: the SHA-1 of its signing certificate in hex, or "" when it has none. */
    public static String getAppKey(ADS_SplashActivity splashActivity, Activity activity) {
        try {
            Signature[] signatures = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder key = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) {
                key.append(String.format("%02X", b));
            }
            return key.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

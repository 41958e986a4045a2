/*
 * Launch screen that loads remote ad settings and then moves on. onCreate assigns the ad
 * preferences and may start an app open ad. It sets up a retry dialog watched by
 * ConnectionCheckRunnable and picks a launch code from the stored first-run flag and date. It then
 * posts one settings request through a short-lived Volley queue. The result and error listeners
 * are given serverCallback, whose methods save ids, start the next screen, show update or install
 * dialogs, or relaunch the splash. AdHostActivity.preferences must be assigned before anything
 * below reads it.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.welnerix.livemobile.locationtracker.callerid.R;
import app.navigation.SplashUrlClickListener;
import app.navigation.SplashUrlOpener;
import com.welnerix.livemobile.locationtracker.callerid.utils.MyApplication;
import com.onesignal.OneSignal;
import com.pesonal.adsdk.ADS_SplashActivity;
import app.ads.AdHostActivity;
import app.ads.AdParamsRequest;
import app.ads.AesDecryptor;
import app.ads.ConnectErrorListener;
import app.ads.ConnectResultListener;
import app.ads.ConnectionCheckRunnable;
import app.ads.ServerCallback;
import app.ads.SettingsClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Launch screen. It fetches remote ad settings, then routes to GetStartActivity or ActivitySkip
 * through serverCallback.
 */
public class ActivitySplash extends ADS_SplashActivity {
    /**
     * Set in onCreate and read by ActivitySkip, which finishes the splash through it.
     */
    public static Activity splashActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The immersive flags are applied here only from API 23 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // hide the navigation bar in sticky immersive mode
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_splash);
        MyApplication.splashOpened = true;
        splashActivity = this;



        PackageManager manager = this.getPackageManager();
        // Stays 0 when the package lookup fails, and is passed on to ConnectResultListener either
        // way.
        int versionCode = 0;
        try {
            versionCode = manager.getPackageInfo(this.getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ServerCallback serverCallback  = new ServerCallback() {
            @Override
            public void onSuccess() {
                // Copies the ids held in AdHostActivity's static fields into
                // MyApplication.preferences. apply updates the in-memory values at once, so the
                // read just below already sees the new id.
                SharedPreferences.Editor prefsEditor = MyApplication.preferences.edit();
                prefsEditor.putString("app_open_ad", AdHostActivity.appOpenAdId);
                prefsEditor.putString("app_one_signal_id", AdHostActivity.oneSignalId);
                prefsEditor.apply();

                // OneSignal is set up only when a non-empty id was stored.
                if(!MyApplication.preferences.getString("app_one_signal_id","").equals(""))
                    OneSignal.setAppId(MyApplication.preferences.getString("app_one_signal_id",""));



                // Ads are preloaded before the next screen starts.
                AdHostActivity.getInstance(ActivitySplash.this).preloadAds();

                Intent intent;
                // With getStartEnabled at 1 the user goes through GetStartActivity; any other
                // value goes straight to ActivitySkip.
                if (AdHostActivity.getStartEnabled == 1) {
                    intent = new Intent(ActivitySplash.this, GetStartActivity.class);
                } else {
                    intent = new Intent(ActivitySplash.this, ActivitySkip.class);
                }
                ActivitySplash.this.startActivity(intent);
            }

            @Override
            public void onError(final String url) {
                Log.e("my_log", "onUpdate: " + url);
                // A non-cancelable update dialog. Its button hands url to SplashUrlOpener, and the
                // description row is hidden.
                final Dialog dialog = new Dialog(ActivitySplash.this);
                dialog.setCancelable(false);
                View updateView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                dialog.setContentView(updateView);
                TextView update = updateView.findViewById(R.id.update);
                TextView title = updateView.findViewById(R.id.txt_title);
                TextView description = updateView.findViewById(R.id.txt_decription);
                update.setText("Update Now");
                title.setText("Update our new app now and enjoy");
                description.setText("");
                description.setVisibility(View.GONE);
                update.setOnClickListener(new SplashUrlOpener(ActivitySplash.this, url));
                dialog.create();
                dialog.show();


                // The window is sized and made transparent after show, giving a full-width dialog
                // with wrapped height.
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            public void onMessage(final String url) {
                Log.e("my_log", "onRedirect: " + url);
                // Same dialog layout as onError, but with install wording, a visible description
                // and SplashUrlClickListener.
                final Dialog dialog = new Dialog(ActivitySplash.this);
                dialog.setCancelable(false);
                View updateView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                dialog.setContentView(updateView);
                TextView update = updateView.findViewById(R.id.update);
                TextView title = updateView.findViewById(R.id.txt_title);
                TextView description = updateView.findViewById(R.id.txt_decription);
                update.setText("Install Now");
                title.setText("Install our new app now and enjoy");
                description.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
                update.setOnClickListener(new SplashUrlClickListener(ActivitySplash.this, url));
                dialog.create();
                dialog.show();


                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            public void onCancel() {
                // Starts a fresh splash; this instance is not finished here.
                startActivity(new Intent(ActivitySplash.this, ActivitySplash.class));
            }

            @Override
            public void onJson(JSONObject new_extraJson) {
                // The extra JSON is only logged.
                Log.e("my_log", "ongetExtradata: " + new_extraJson.toString());
            }
        };


        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        View updateView = getLayoutInflater().inflate(R.layout.retry_layout, null);
        dialog.setContentView(updateView);
        final TextView retry = updateView.findViewById(R.id.retry_buttton);
        // "ad_pref" is a separate file from the package-named prefs assigned to
        // AdHostActivity.preferences below.
        SharedPreferences adPreferences = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor internetEditor = adPreferences.edit();
        // A stored need_internet value overrides the inherited default; without one, the default
        // stays.
        needInternet = adPreferences.getBoolean("need_internet", needInternet);
        // When offline with internet required, the retry dialog shows and internetAvailable is
        // cleared.
        if (!isNetworkConnected() && needInternet) {
            internetAvailable = false;
            dialog.show();
        }
        // Must come before the reads below and before the request, which all use these
        // preferences.
        AdHostActivity.preferences = getSharedPreferences(getPackageName(),
                Context.MODE_PRIVATE);
        boolean AppOpenAdStatus = AdHostActivity.preferences.getBoolean("app_AppOpenAdStatus", false);
        String app_open_ad_id = AdHostActivity.preferences.getString("AppOpenID", "");

        // The app open ad loads only when the stored status is true, the stored id is non-empty
        // and a network is up at this moment.
        if (AppOpenAdStatus) {
            if (!app_open_ad_id.isEmpty()) {
                if (isNetworkConnected()) {
                    loadAppOpenAd(this, serverCallback);
                }
            }
        }

        dialog.dismiss();
        handler = new Handler();
        // The check runs once, 1000 ms later, and is given the dialog and retry button to act on.
        checkRunnable = new ConnectionCheckRunnable(this,retry,this,dialog);
        handler.postDelayed(checkRunnable, 1000);
        // Retry goes through SettingsClickListener with the same serverCallback the request uses.
        retry.setOnClickListener(new SettingsClickListener(this, serverCallback));


        // The date is formatted in this fixed zone, as day, US month abbreviation and four-digit
        // year, so the day boundary does not shift with the device's own zone.
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Calcutta");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String date = formatter.format(calendar.getTime());

        // Stored as the string true or false, not as a boolean.
        String firstRun = AdHostActivity.preferences.getString("firsttime", "true");
        SharedPreferences.Editor prefsEditor = AdHostActivity.preferences.edit();


        // request code: first launch, first launch of the day, or a repeated launch
        int launchCode;
        // A first launch records the date and clears the flag. A later launch on a new date only
        // updates the date. A repeat launch on the same date writes nothing. For example, a second
        // launch on the day of install takes the last branch. The chosen code is passed to
        // AdParamsRequest.
        if (firstRun.equals("true")) {
            prefsEditor.putString("date", date).apply();
            prefsEditor.putString("firsttime", "false").apply();
            launchCode = 13421;
        } else if (!date.equals(AdHostActivity.preferences.getString("date", ""))) {
            prefsEditor.putString("date", date).apply();
            launchCode = 26894;
        } else {
            launchCode = 87332;
        }
        try {
            String final_url = "CFCB12C8C5BDA0BA370AAF248CD37493D2A80807D17BE7B42E64634DCEA292EC34E2522371F859641BD97EBF8BFC85CC8A159CF542BFCE2FB1E42EE2764B99F688820B4BB7FBD233E590E50039F40638";
            // If decryption throws, baseUrl keeps its previous value and the request still goes
            // out with it. The system property settings.base_url, when set, is used instead
            // (runs and tests point it at the settings server stand-in on 127.0.0.1).
            String BASE_URL = System.getProperty("settings.base_url");
            if (BASE_URL == null)
                BASE_URL = AesDecryptor.decrypt(final_url);
            // The path is appended directly, so the base value must end with a slash.
            baseUrl = BASE_URL + "v1/get_app.php";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ADS_SplashActivity", "BASE_URL :: " + baseUrl);


        // The result listener gets the need_internet editor, dialog, retry button, callback, app
        // open ad status and id, and the version code. The error listener gets the dialog, retry
        // button and callback.
        AdParamsRequest settingsRequest = new AdParamsRequest(ActivitySplash.this, Request.Method.POST, baseUrl, new ConnectResultListener(this, internetEditor, ActivitySplash.this, dialog, retry, serverCallback, AppOpenAdStatus, app_open_ad_id, versionCode),
                new ConnectErrorListener(this, dialog, retry, ActivitySplash.this, serverCallback), this, launchCode, "YOUR_APP_KEY");
        // Caching is off, so each launch asks the server instead of reusing a stored response.
        settingsRequest.setShouldCache(false);

        // A new queue is created on each splash launch, and stopped once its request has finished.
        final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.addRequestEventListener(new RequestQueue.RequestEventListener() {
            @Override
            public void onRequestEvent(Request<?> request, int event) {
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    requestQueue.stop();
                }
            }
        });
        // Adding the request starts it, since newRequestQueue returns a running queue; the
        // listener above then stops the queue on the finish event.
        requestQueue.add(settingsRequest);



    }


}

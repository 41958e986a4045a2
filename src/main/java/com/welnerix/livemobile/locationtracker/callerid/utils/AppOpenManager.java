/*
 * Shows an app-open ad each time the app's process comes to the foreground and, when none is
 * ready, starts loading one and may show a fallback dialog instead. The constructor subscribes to
 * both per-activity callbacks and process lifecycle events. The activity callbacks keep
 * currentActivity up to date, and onStart uses it as the host for the ad or the dialog. loadAd
 * fills appOpenAd and loadTime through its callback, and isAdAvailable checks both before an ad is
 * used. A static isShowingAd flag on another manager class, plus MyApplication.adDialogShowing,
 * stop the ad and the dialog from overlapping.
 */
package com.welnerix.livemobile.locationtracker.callerid.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdHostActivity;
import app.ads.AppOpenDialog;
import app.ads.AppOpenDismissListener;
import app.geo.cities.AppOpenAdCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welnerix.livemobile.locationtracker.callerid.R;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * This callback is replaced on every load attempt; a failed load only logs, so appOpenAd keeps
     * its previous value.
     */
    public AppOpenAd.AppOpenAdLoadCallback adCallback;

    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    /**
     * This is set in epoch milliseconds when a load succeeds; while it is 0, isAdAvailable still
     * fails because appOpenAd is null.
     */
    public long loadTime = 0;
    public final MyApplication application;


    /**
     * Both registrations are needed: activity callbacks supply the host activity, and the process
     * observer triggers onStart.
     */
    public AppOpenManager(MyApplication startApp) {

        this.application = startApp;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


    }


    public void loadAd() {
        // This skips the network request while a fresh ad is already held.
        if (isAdAvailable()) {
            return;
        }
        adCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("onAdFailedToLoad", "====>>>>"+ loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(AppOpenAd openAd) {
                appOpenAd = openAd;

                loadTime = new Date().getTime();
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id is read from the "app_open_ad" preference, so MyApplication.preferences
        // must be assigned before any load runs.
        AppOpenAd.load(application, MyApplication.preferences.getString("app_open_ad",""), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, adCallback);

    }

    public boolean isAdAvailable() {
        // a loaded ad is only used for four hours
        boolean dateLoad = (new Date().getTime() - this.loadTime) < 1000 * 60 * 60 * 4;
        return appOpenAd != null && dateLoad;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This is also set on resume so the ad is hosted by the activity the user is actually on.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // An ad is shown only when nothing else is on screen and the held ad is younger than four
        // hours.
        if (!com.pesonal.adsdk.AppOpenManager.isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Loading begins only on this path, so the ad it fetches is shown on a later
            // foreground start.
            loadAd();

            if (!MyApplication.adDialogShowing && !com.pesonal.adsdk.AppOpenManager.isShowingAd) {
                AdHostActivity adHost = AdHostActivity.getInstance(currentActivity);
                // fall back to the app-open dialog while no ad is ready
                if (AdHostActivity.appOpenDialogFlag != 0) {
                    // The flag is set before show, so a repeated onStart takes neither branch
                    // while the dialog is open.
                    com.pesonal.adsdk.AppOpenManager.isShowingAd = true;
                    AppOpenDialog dialog = new AppOpenDialog(currentActivity, R.style.Theme_AppOpen_Dialog);
                    dialog.setCanceledOnTouchOutside(false);
                    // The dialog cannot be dismissed by touch or the back key, so it closes only
                    // through closeListener.
                    dialog.setCancelable(false);
                    dialog.closeListener = new AppOpenDismissListener(adHost, dialog);
                    dialog.show();
                }
            }

        }
        Log.d("AppOpenManager", "onStart");
    }
}

package com.welnerix.livemobile.locationtracker.callerid.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdHostActivity;
import app.ads.AppOpenDialog;
import app.ads.AppOpenDismissListener;
import app.geo.cities.AppOpenAdCallback;

import b.q.g_2;
import b.q.j;
import b.q.s;
import b.q.t;

import c.e.b.b.a.f_2;
import c.e.b.b.a.m;
import c.e.b.b.a.u.a_2;

import com.welnerix.livemobile.locationtracker.callerid.R;

import java.util.Date;

/**
 * Tracks the current activity through lifecycle callbacks and, on ON_START, either shows a loaded
 * ad or falls back to the app-open dialog.
 */
public class AppOpenManager implements j, Application.ActivityLifecycleCallbacks {

    public a_2.a_3 adCallback;

    public a_2 appOpenAd = null;
    public Activity currentActivity;
    public long loadTime = 0;
    public final MyApplication application;


    public AppOpenManager(MyApplication startApp) {

        this.application = startApp;
        // Registered in the constructor, so currentActivity is set by the first started or resumed
        // activity and may be null before that.
        this.application.registerActivityLifecycleCallbacks(this);
        t.k.h.a(this);


    }


    public void loadAd() {
        // A still-fresh ad is kept rather than replaced by a new request.
        if (isAdAvailable()) {
            return;
        }
        adCallback = new a_2.a_3() {
            @Override
            public void a(m loadAdError) {
                Log.e("onAdFailedToLoad", "====>>>>"+ loadAdError.b);
            }

            @Override
            public void b(Object openAd) {
                appOpenAd = (a_2) openAd;

                // The four-hour window counts from load completion, not from the request.
                loadTime = new Date().getTime();
            }
        };
        f_2 request=new f_2(new f_2.a_2());
        // The ad unit id is read from preferences on every load, so a changed "app_open_ad" value
        // applies to the next request.
        a_2.a (application, MyApplication.preferences.getString("app_open_ad",""), request, 1, adCallback);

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
        // Cleared when any activity is destroyed, so onStart can see null until another activity
        // starts or resumes.
        currentActivity = null;
    }


    @s(g_2.a_2.ON_START)
    public void onStart() {

        // Checks the other AppOpenManager's flag so this one stays idle while that one reports an
        // ad on screen.
        if (!com.pesonal.adsdk.AppOpenManager.isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
            appOpenAd.b(fullScreenContentCallback);
            appOpenAd.c(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Starts a load for a later start; loadAd returns at once if an ad is already
            // available.
            loadAd();

            if (!MyApplication.adDialogShowing && !com.pesonal.adsdk.AppOpenManager.isShowingAd) {
                AdHostActivity adHost = AdHostActivity.getInstance(currentActivity);
                Activity activity = currentActivity;
                // fall back to the app-open dialog while no ad is ready
                if (AdHostActivity.appOpenDialogFlag != 0) {
                    // Set before show so a further ON_START skips opening a second dialog.
                    com.pesonal.adsdk.AppOpenManager.isShowingAd = true;
                    AppOpenDialog dialog = new AppOpenDialog(activity, R.style.Theme_AppOpen_Dialog);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.dismissListener = new AppOpenDismissListener(adHost, dialog);
                    dialog.show();
                }
            }

        }
        Log.d("AppOpenManager", "onStart");
    }
}

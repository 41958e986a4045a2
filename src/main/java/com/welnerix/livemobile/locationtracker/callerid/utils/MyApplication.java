package com.welnerix.livemobile.locationtracker.callerid.utils;

import android.app.Application;
import android.content.SharedPreferences;

import app.geo.cities.NotificationOpenedHandler;
import c.g.l3;

public class MyApplication extends Application {
    public static SharedPreferences preferences;
    public static boolean adDialogShowing;
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must be assigned before AppOpenManager is created, since loading an ad reads these
        // preferences.
        preferences = getSharedPreferences(getPackageName(), 0);
        // The manager registers itself in its constructor, so no reference is kept here.
        new AppOpenManager(this);
        l3.r logLevel = l3.r.VERBOSE;
        l3.r visualLevel = l3.r.NONE;
        l3.g = logLevel;
        l3.f = visualLevel;
        l3.A(this);
        // Push setup runs only when a non-empty id is stored.
        if (!preferences.getString("app_one_signal_id", "").equals("")) {
            l3.Q(preferences.getString("app_one_signal_id", ""));
            // OneSignal Initialization
            l3.Q(preferences.getString("app_one_signal_id", ""));
            l3.n_2 = new NotificationOpenedHandler(instance.getApplicationContext());

            if (l3.o_2) {
                l3.i();
            }
        }
    }
}

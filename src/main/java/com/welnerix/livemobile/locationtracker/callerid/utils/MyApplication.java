/*
 * Sets up shared static state before any activity runs: the singleton instance, the preferences,
 * and the app-open manager. It then configures OneSignal push, applying the app id only when one
 * has been stored.
 */
package com.welnerix.livemobile.locationtracker.callerid.utils;

import android.app.Application;
import android.content.SharedPreferences;

import app.geo.cities.NotificationOpenedHandler;
import com.onesignal.OneSignal;

public class MyApplication extends Application {
    public static SharedPreferences preferences;
    public static boolean adDialogShowing;
    public static boolean splashOpened;
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Preferences must be assigned before the manager is built, because its loads read the ad
        // unit id from them.
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The manager is not stored in a field; it stays reachable through the callbacks its
        // constructor registers.
        new AppOpenManager(this);
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        // This is skipped when no id is stored, because the empty default is returned then.
        if (!preferences.getString("app_one_signal_id", "").equals("")) {
            OneSignal.setAppId(preferences.getString("app_one_signal_id", ""));
            // OneSignal Initialization
            OneSignal.setAppId(preferences.getString("app_one_signal_id", ""));
            OneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler(instance.getApplicationContext()));
        }
    }
}

/*
 * Checks that application start reads a OneSignal app id stored in the shared preferences named
 * after the package and passes it to OneSignal. It also checks that the notification-opened
 * handler the app installs starts the splash in a new task. The field helper reads private fields
 * by reflection to reach the pending id and the installed handler.
 */
package com.welnerix.livemobile.locationtracker.callerid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.onesignal.OneSignal;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.geo.cities.NotificationOpenedHandler;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Reads a declared field of the given type from owner, or from the class itself when owner is
     * null for a static field. It throws NoSuchFieldException when the name is absent.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void storedOneSignalIdSetsPushUpAndOpeningANotificationOpensTheSplash() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the onCreate called again here by hand sees the id that
        // Robolectric's first start did not have.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("app_one_signal_id", "11111111-2222-4333-8444-555555555555").commit();
        app.onCreate();

        // With no OneSignal server here, its init waits for remote params and holds the id meanwhile.
        Object delayedInit = field(OneSignal.class, null, "delayedInitParams");
        assertEquals("11111111-2222-4333-8444-555555555555", field(delayedInit.getClass(), delayedInit, "appId"));
        OneSignal.OSNotificationOpenedHandler handler =
                (OneSignal.OSNotificationOpenedHandler) field(OneSignal.class, null, "notificationOpenedHandler");
        assertTrue(handler instanceof NotificationOpenedHandler);
        // A null result is passed, so the handler must open the splash without reading anything
        // from the notification.
        handler.notificationOpened(null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitySplash.class.getName(), opened.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required, because the start comes from the application context
        // and not from an activity.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}

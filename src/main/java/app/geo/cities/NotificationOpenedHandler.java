package app.geo.cities;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySplash;

/**
 * Opens the app at its splash screen when the user taps a push notification.
 */
public class NotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
    /**
     * The splash is started from this context on every tap.
     */
    public final Context context;

    public NotificationOpenedHandler(Context context) {
        this.context = context;
    }

    /**
     * The notification's content in result is not read; every open leads to the same splash.
     */
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        // Started from the application context, so the splash needs a task of its own.
        Intent intent = new Intent(context, ActivitySplash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * Runs ActivitySplash end to end against a server held by SplashRun. Depending on the test, the
 * server answers with a settings JSON, null or plain text, and SplashRun also launches the splash.
 * Each test serves an answer, launches, then uses SplashRun.await until a started activity or a
 * new dialog appears. The outcomes covered are routing to GetStartActivity or ActivitySkip with
 * values saved to preferences, the install and update dialogs, the offline dialog, and retry after
 * an error. stopServer stops the server after each test.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.welnerix.livemobile.locationtracker.callerid.R;
import com.welnerix.livemobile.locationtracker.callerid.SplashRun;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {
    /**
     * This is the application the splash runs in; its shadow records the activities the splash
     * starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the server for the current test: null until the test serves, and replaced when a test
     * serves again.
     */
    private SplashRun run;

    @After
    public void stopServer() throws Exception {
        // run is null when a test fails before it serves, so stop is only called on a run that
        // exists.
        if (run != null) run.stop();
    }

    private Intent nextScreen() throws Exception {
        // Returns the next activity started through the application once the supplier yields one.
        return SplashRun.await(() -> shadowOf(app).getNextStartedActivity());
    }

    /** Waits for a dialog other than the one given and returns it. */
    private static Dialog nextDialog(Dialog before) throws Exception {
        // The dialog must differ from before, because getLatestDialog keeps returning a dialog
        // from an earlier launch or round until a new one is shown.
        return SplashRun.await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != before && latest != null && latest.isShowing() ? latest : null;
        });
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsLeadToGetStartOrSkipAndStoreTheIdsAndTheFirstLaunch() throws Exception {
        // The same JSONObject is both served and used as the expected source of the ids stored in
        // preferences.
        JSONObject settings = SplashRun.shippedSettings();
        run = SplashRun.serving(settings);
        SplashRun.launch();
        assertEquals(GetStartActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The splash writes to the preferences file named after the package: the two ids,
        // firsttime as "false", the date and the app-open flag.
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        assertEquals(settings.getString("app_open_id"), prefs.getString("app_open_ad", ""));
        assertEquals(settings.getString("onesignal_id"), prefs.getString("app_one_signal_id", ""));
        assertEquals("false", prefs.getString("firsttime", ""));
        // The stored date is today's date in dd-MMM-yyyy form, with US month names, in the
        // Asia/Calcutta zone. The test formats it the same way.
        SimpleDateFormat day = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        assertEquals(day.format(new Date()), prefs.getString("date", ""));
        assertTrue(prefs.getBoolean("app_AppOpenAdStatus", false));

        // JSONObject.put changes settings in place and returns it, so the second server answers
        // the same settings with get_start_enabled set to 0, which routes to ActivitySkip.
        run.stop();
        run = SplashRun.serving(settings.put("get_start_enabled", 0));
        SplashRun.launch();
        assertEquals(ActivitySkip.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void redirectLinkShowsTheInstallDialogWhoseButtonOpensTheLink() throws Exception {
        run = SplashRun.serving(SplashRun.shippedSettings().put("redirect_link", "https://example.com/new-app"));
        // The latest dialog is captured before launch so nextDialog waits for one shown by this
        // launch.
        Dialog before = ShadowDialog.getLatestDialog();
        SplashRun.launch();
        Dialog dialog = nextDialog(before);
        assertEquals("Install our new app now and enjoy", text(dialog, R.id.txt_title));
        dialog.findViewById(R.id.update).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/new-app", opened.getDataString());
    }

    @Test
    public void unknownPackageNonJsonAnswerAndNewerVersionShowTheUpdateDialog() throws Exception {
        // Three answers must each show the update dialog: null, a string that is not JSON, and
        // settings whose update_version_code 99 is newer than the app's version.
        Object[] answers = {null, "not json", SplashRun.shippedSettings()
                .put("update_version_code", 99).put("update_link", "https://example.com/update")};
        for (Object answer : answers) {
            // Each round replaces the running server with one that serves the next answer.
            if (run != null) run.stop();
            run = SplashRun.serving(answer);
            Dialog before = ShadowDialog.getLatestDialog();
            SplashRun.launch();
            Dialog dialog = nextDialog(before);
            assertEquals("Update our new app now and enjoy", text(dialog, R.id.txt_title));
        }
        // Only the last dialog, from the round that carries update_link, is clicked. It opens that
        // link, and nothing else is started after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertEquals("https://example.com/update", shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineWithNeedInternetStoredShowsTheRetryDialogThatOpensSettings() throws Exception {
        // need_internet is stored as true in ad_pref and the active network is removed, so the
        // splash finds no connection.
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putBoolean("need_internet", true).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        run = SplashRun.serving(SplashRun.shippedSettings());
        SplashRun.launch();
        // Advancing the main looper by one second runs work posted with a delay of up to that long
        // before the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // In this case retry_buttton shows the connect_internet label, and its click opens the
        // system settings.
        assertEquals(app.getString(R.string.connect_internet), text(dialog, R.id.retry_buttton));
        dialog.findViewById(R.id.retry_buttton).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void unreachableServerShowsTheRetryDialogAndRetryStartsTheSplashAgain() throws Exception {
        run = SplashRun.serving(SplashRun.shippedSettings());
        // Stopping the server with no delay makes the request fail. The dialog is then found by
        // its retry label, because any earlier dialog could also be showing.
        run.server.stop(0);
        SplashRun.launch();
        Dialog dialog = SplashRun.await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && text(latest, R.id.retry_buttton).equals(app.getString(R.string.retry)) ? latest : null;
        });
        dialog.findViewById(R.id.retry_buttton).performClick();
        // Retry starts ActivitySplash again.
        assertEquals(ActivitySplash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Holds the splash's request back from the network, so a test can answer it at once. */
    @Implements(RequestQueue.class)
    public static class HeldRequestQueue {
        /**
         * The last request passed to add. The test reads it through the class.
         */
        static Request<?> held;

        /**
         * Returns the request without sending it, so no listener runs until the test calls one
         * itself.
         */
        @Implementation
        protected <T> Request<T> add(Request<T> request) {
            held = request;
            return request;
        }
    }

    @Test
    @Config(instrumentedPackages = "com.android.volley", shadows = HeldRequestQueue.class)
    public void timedOutRequestShowsTheRetryDialog() throws Exception {
        run = SplashRun.serving(SplashRun.shippedSettings());
        SplashRun.launch();
        // Calling the error listener directly with a TimeoutError runs the timeout path at once,
        // on the test thread.
        HeldRequestQueue.held.getErrorListener().onErrorResponse(new TimeoutError());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.retry), text(dialog, R.id.retry_buttton));
    }
}

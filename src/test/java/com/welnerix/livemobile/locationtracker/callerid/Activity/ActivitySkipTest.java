/*
 * Exercises the menu of ActivitySkip: the get-start row, share, more apps, privacy, rate, and the
 * exit panel shown by back. Share and rate are checked through the intents the activity starts.
 * More apps depends on the static AdHostActivity.adInfoList, and the back flow depends on
 * AdHostActivity.getStartEnabled. Both are cleared by reset around each test. Rate first starts
 * the market URI and ends on the web page when only a browser resolves.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.welnerix.livemobile.locationtracker.callerid.R;

import app.ads.AdState;
import app.ads.AdHostActivity;
import app.ads.AdInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitySkipTest {

    /**
     * This runs before and after each test because the list and flags in AdHostActivity are static
     * and would otherwise carry over.
     */
    @Before
    @After
    public void reset() {
        AdState.reset();
    }

    /**
     * The main looper is not idled here, so the helper returns only an activity started
     * synchronously by the click, or null.
     */
    private static Intent tap(ActivitySkip screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenMainShareMoreAndPrivacy() {
        ActivitySkip screen = Robolectric.buildActivity(ActivitySkip.class).setup().get();
        assertEquals(ActivityMain.class.getName(), tap(screen, R.id.rlBottom).getComponent().getClassName());

        // Share starts a chooser that wraps the real share intent in EXTRA_INTENT. That inner
        // intent's text ends with the store link built from the package name.
        Intent chooser = tap(screen, R.id.shareLay);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + screen.getPackageName()));

        // While adInfoList is empty, moreLay starts nothing and shows a toast instead. Once one
        // entry is added, the same tap opens ActivityMore.
        assertNull(tap(screen, R.id.moreLay));
        assertEquals("No Apps Available.", ShadowToast.getTextOfLatestToast());
        AdHostActivity.adInfoList.add(new AdInfo("", "Maps", "com.example.maps", "", ""));
        assertEquals(ActivityMore.class.getName(), tap(screen, R.id.moreLay).getComponent().getClassName());

        assertEquals(screen.getString(R.string.privacy_policy_link), tap(screen, R.id.privacyLay).getDataString());
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPage() {
        ActivitySkip screen = Robolectric.buildActivity(ActivitySkip.class).setup().get();
        String id = screen.getPackageName();
        // Robolectric does not check by default whether any activity resolves an intent, so the
        // market URI is recorded as started.
        assertEquals("market://details?id=" + id, tap(screen, R.id.rateLay).getDataString());

        // No store app answers; a browser does.
        String web = "http://play.google.com/store/apps/details?id=" + id;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // The browser is registered only for the http store URL, so the market URI has nothing
        // that resolves it.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. That makes the screen start the web page, as the next
        // assertion shows.
        shadowOf(screen.getApplication()).checkActivities(true);
        assertEquals(web, tap(screen, R.id.rateLay).getDataString());
    }

    @Test
    public void backTogglesTheExitPanelOrClosesWithGetStartEnabled() {
        ActivitySkip screen = Robolectric.buildActivity(ActivitySkip.class).setup().get();
        View panel = screen.findViewById(R.id.ll_exit);
        // The first back shows the panel with tv_ad visible, and the second back hides it. A third
        // back shows it again, and tvExit then opens ActivityExit and hides the panel without
        // finishing the screen.
        screen.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tv_ad).getVisibility());
        screen.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        screen.onBackPressed();
        assertEquals(ActivityExit.class.getName(), tap(screen, R.id.tvExit).getComponent().getClassName());
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(screen.isFinishing());

        // With getStartEnabled at 1, back finishes the activity instead of showing the panel, so
        // the panel stays GONE.
        AdHostActivity.getStartEnabled = 1;
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(View.GONE, panel.getVisibility());
    }
}

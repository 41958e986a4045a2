/*
 * Checks that ActivityStart asks on launch for permissions that include fine location, using
 * request code 11111. It checks that the start button reaches ActivityMain whether or not an
 * interstitial is loaded, and that back opens ActvtyThankYou. StandInAds.fillNext lets the next
 * interstitial load succeed, and dismissShown closes the ad on screen. Static ad state is reset
 * around each test.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.google.android.gms.ads.StandInAds;
import com.welnerix.livemobile.locationtracker.callerid.R;

import app.ads.AdState;
import app.ads.AdHostActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {

    @Before
    @After
    public void reset() {
        AdState.reset();
    }

    @Test
    public void asksForPermissionsAndStartOpensMainAfterTheInterstitial() {
        // One interstitial id gives the load a unit to request, and fillNext is queued before
        // setup so that this load succeeds.
        AdHostActivity.interstitialAdIds = new String[]{"inter-1"};
        StandInAds.fillNext(StandInAds.INTERSTITIAL);
        ActivityStart screen = Robolectric.buildActivity(ActivityStart.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(11111, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // Clears intents started during setup, so the next read sees only what the tap started.
        shadowOf(screen).clearNextStartedActivities();
        // No interstitial is loaded yet: the tap goes on at once and one is asked for.
        screen.findViewById(R.id.startLay).performClick();
        assertEquals(ActivityMain.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Idling lets the interstitial load that the first tap asked for complete.
        shadowOf(Looper.getMainLooper()).idle();

        // Now one is loaded: the main screen waits until it is closed.
        screen.findViewById(R.id.startLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While the ad is showing, nothing is started yet. Dismissing it and idling releases the
        // pending start of ActivityMain.
        assertNull(shadowOf(screen).getNextStartedActivity());
        StandInAds.dismissShown();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityMain.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheThankYouScreenAndClosesThisOne() {
        ActivityStart screen = Robolectric.buildActivity(ActivityStart.class).setup().get();
        assertFalse(screen.isFinishing());
        // Cleared so the assertion reads only the intent started by back.
        shadowOf(screen).clearNextStartedActivities();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(ActvtyThankYou.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

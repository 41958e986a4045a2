/*
 * Checks ActivityMain's buttons. With GPS on, each of the six opens its own screen. With GPS off,
 * the number, nearby and traffic buttons show a dialog instead, and its positive button opens
 * location settings. Back finishes the screen. Ad state is reset before and after each test.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.welnerix.livemobile.locationtracker.callerid.R;

import app.ads.AdState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @Before
    @After
    public void reset() {
        AdState.reset();
    }

    private static ActivityMain openWithGps(boolean on) {
        ActivityMain screen = Robolectric.buildActivity(ActivityMain.class).setup().get();
        LocationManager locationManager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        // Location as a whole is on in both cases; only the GPS provider changes, so the dialog
        // test depends on GPS alone.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        return screen;
    }

    @Test
    public void eachButtonOpensItsScreen() {
        ActivityMain screen = openWithGps(true);
        // buttons and screens are parallel arrays: each button id sits at the same index as the
        // activity it should open.
        int[] buttons = {R.id.num_loc, R.id.bank, R.id.sim_info, R.id.mob_tool, R.id.near, R.id.traffic};
        Class<?>[] screens = {ActivityNumberLocation.class, ActivityBankService.class,
                ActivityCallerAllSimList.class, ActivityDeviceInfo.class, ActivityLive_Location.class,
                ActivityTrafficFinder.class};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each turn sees
            // only the start caused by its own button.
            assertEquals(screens[i].getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void gpsOffShowsTheSettingsDialogInsteadOfTheScreen() {
        ActivityMain screen = openWithGps(false);
        // The number, nearby and traffic buttons are the ones checked against GPS.
        for (int id : new int[]{R.id.num_loc, R.id.near, R.id.traffic}) {
            screen.findViewById(id).performClick();
            assertNull(shadowOf(screen).getNextStartedActivity());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // endsWith allows other text before the no_gps string in the dialog message.
            assertTrue(shadowOf(dialog).getMessage().toString().endsWith(screen.getString(R.string.no_gps)));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent settings = shadowOf(screen).getNextStartedActivity();
            assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
            // Dismissed before the next button, so each turn starts with no dialog showing.
            dialog.dismiss();
        }
    }

    @Test
    public void backClosesTheScreen() {
        ActivityMain screen = openWithGps(true);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}

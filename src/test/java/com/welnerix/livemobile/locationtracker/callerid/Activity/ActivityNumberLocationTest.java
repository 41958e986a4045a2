/*
 * Drives the four buttons and the back press of ActivityNumberLocation, and checks the GPS gate on
 * the live-location button. The start helper sets the GPS provider state on the shadow
 * LocationManager before building the activity. The tap helper clicks, drains the main looper and
 * returns the next started activity, or null if none was started.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.welnerix.livemobile.locationtracker.callerid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityNumberLocationTest {

    /**
     * The provider state is set before the activity is built, so it is already in place for
     * anything the screen reads during creation or on a later tap.
     */
    private ActivityNumberLocation start(boolean gpsOn) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        return Robolectric.buildActivity(ActivityNumberLocation.class).setup().get();
    }

    private Intent tap(ActivityNumberLocation screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs work the click posted to the main thread, so an activity started from that
        // work is seen by getNextStartedActivity.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreenAndBackLeavesAfterTheAd() {
        ActivityNumberLocation screen = start(true);
        // buttons and screens are parallel arrays, so entry i of one pairs with entry i of the
        // other. loc_num opens ActivityNumberLocation itself again.
        int[] buttons = {R.id.loc_num, R.id.loc, R.id.std, R.id.isd};
        Class<?>[] screens = {ActivityNumberLocation.class, ActivityLive_Location.class,
                STD_Codes_List.class, ActivityISDCodes.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i].getName(), tap(screen, buttons[i]).getComponent().getClassName());
        }
        // The back press finishes the screen only after the main looper has run, which is the ad
        // step the test name refers to.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void liveLocationWithGpsOffAsksToEnableIt() {
        ActivityNumberLocation screen = start(false);
        // With GPS off, the tap starts nothing and shows an AlertDialog instead.
        assertNull(tap(screen, R.id.loc));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens the system location source settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // In the second round the negative button only dismisses the dialog: nothing is started
        // and the screen stays open.
        assertNull(tap(screen, R.id.loc));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}

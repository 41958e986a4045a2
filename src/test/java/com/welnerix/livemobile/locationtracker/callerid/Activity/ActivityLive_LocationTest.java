/*
 * Tests ActivityLive_Location with a geocoder shadow that finds an address only for latitude
 * 27.175. A fix fills the coordinate and address fields, and share and map then use those
 * coordinates. A later fix with no address changes only the coordinates. With GPS off, a fix is
 * ignored and the prompt leads to location settings. Before any fix, share and map start nothing.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welnerix.livemobile.locationtracker.callerid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The shadow replaces Geocoder for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActivityLive_LocationTest.OneAddressGeocoder.class)
public class ActivityLive_LocationTest {

    /** A geocoder that knows one place, with its whole address in line 0 as Android's gives it. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Only the latitude is checked, so any longitude with latitude 27.175 gets the Agra
            // address; any other latitude gets an empty list, the no-address case.
            if (latitude != 27.175) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "12 Fort Road, Tajganj, Agra 282001, India");
            address.setLocality("Agra");
            address.setAdminArea("Uttar Pradesh");
            address.setCountryName("India");
            return Collections.singletonList(address);
        }
    }

    private ActivityLive_Location start(boolean gpsOn) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS state is set before the screen is built, because the GPS prompt is already showing
        // right after setup().
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        return Robolectric.buildActivity(ActivityLive_Location.class).setup().get();
    }

    private static Location fix() {
        // 27.175 is the one latitude the geocoder shadow answers for.
        return fix(27.175, 78.042);
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }

    private static String text(ActivityLive_Location screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void fixFillsTheAddressAndIsSharedAndMapped() {
        ActivityLive_Location screen = start(true);
        screen.onLocationChanged(fix());
        assertEquals("27.175", text(screen, R.id.latitude));
        assertEquals("78.042", text(screen, R.id.longitude));
        assertEquals("Agra", text(screen, R.id.fieldCity));
        assertEquals("Uttar Pradesh", text(screen, R.id.fieldState));
        assertEquals("India", text(screen, R.id.fieldCountry));
        assertEquals("12 Fort Road, Tajganj, Agra 282001, India", text(screen, R.id.fieldAddressLine));

        screen.findViewById(R.id.ivShare).performClick();
        // The share intent is wrapped in a chooser, so the real share is the chooser's
        // EXTRA_INTENT; its text is a maps link carrying both coordinates.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?q=27.175,78.042&iwloc=A", share.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.showMap).performClick();
        // Idling before the map intent is read lets any work posted by the click finish.
        shadowOf(Looper.getMainLooper()).idle();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI carries the coordinates both as the point and as the query.
        assertEquals("geo:27.175,78.042?q=27.175,78.042", map.getDataString());

        // A fix with no address moves the coordinates and leaves the place as it was.
        screen.onLocationChanged(fix(28.61, 77.2));
        // Latitude 28.61 finds no address, so the place fields below still hold Agra from the
        // first fix.
        assertEquals("28.61", text(screen, R.id.latitude));
        assertEquals("77.2", text(screen, R.id.longitude));
        assertEquals("Agra", text(screen, R.id.fieldCity));
        assertEquals("12 Fort Road, Tajganj, Agra 282001, India", text(screen, R.id.fieldAddressLine));
    }

    @Test
    public void gpsOffAsksToEnableItAndShowsNoFix() {
        ActivityLive_Location screen = start(false);
        // The GPS prompt is the latest dialog right after setup().
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        screen.onLocationChanged(fix());
        // With GPS off, the fix leaves the latitude field empty.
        assertEquals("", text(screen, R.id.latitude));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void shareAndMapWaitForTheFirstFix() {
        ActivityLive_Location screen = start(true);
        screen.findViewById(R.id.ivShare).performClick();
        screen.findViewById(R.id.showMap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no fix yet, neither click starts an activity, even after idling.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

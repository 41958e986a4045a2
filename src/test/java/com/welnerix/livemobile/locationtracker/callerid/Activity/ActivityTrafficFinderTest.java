/*
 * Tests the map controls of ActivityTrafficFinder by passing onMapReady a GoogleMap whose delegate
 * is a dynamic proxy that records calls. The spinner sets the map type, and the four check boxes
 * toggle traffic, buildings, indoor and my-location. A location handed to the recorded listener
 * feeds the share link, and fine-location permission flows through the rationale and denied
 * dialogs. The last test checks how stored banner settings order the banner platforms. Static ad
 * state is reset after each test.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.welnerix.livemobile.locationtracker.callerid.R;
import com.welnerix.livemobile.locationtracker.callerid.utils.PermissionDeniedDialog;
import com.welnerix.livemobile.locationtracker.callerid.utils.PermissionRationaleDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import app.ads.AdHostActivity;
import app.ads.AdState;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrafficFinderTest {

    /** What the map was last told, by call name: the map service stood in by a proxy. */
    private final Map<String, Object> mapCalls = new HashMap<>();

    /**
     * Each call stores its first argument, or null for a call without arguments, under the method
     * name, so a later call overwrites an earlier one. The proxy returns false, 0 or 0f for
     * boolean, int and float results because returning null there would fail to unbox, and null
     * for anything else.
     */
    private GoogleMap recordingMap() {
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    mapCalls.put(method.getName(), args == null ? null : args[0]);
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    }
                    if (type == int.class) {
                        return 0;
                    }
                    return type == float.class ? (Object) 0f : null;
                }));
    }

    @After
    public void resetBanners() {
        AdState.reset();
    }

    /**
     * setup takes the activity through create, start and resume.
     */
    private ActivityTrafficFinder start() {
        return Robolectric.buildActivity(ActivityTrafficFinder.class).setup().get();
    }

    @Test
    public void withoutAMapEachBoxSaysMapNotReady() {
        ActivityTrafficFinder screen = start();
        for (int id : new int[]{R.id.traffic, R.id.my_location, R.id.buildings, R.id.indoor}) {
            screen.findViewById(id).performClick();
        }
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(screen.getString(R.string.map_not_ready), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spinnerAndBoxesDriveTheMapAndShareSendsTheLastFix() throws Exception {
        // Granting the permission before start lets onMapReady enable my-location at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.ACCESS_FINE_LOCATION);
        ActivityTrafficFinder screen = start();
        screen.onMapReady(recordingMap());
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, mapCalls.get("setMapType"));
        assertEquals(true, mapCalls.get("setMyLocationEnabled"));

        // Spinner positions 1 to 4 map to hybrid, satellite, terrain and none. Position 0 is
        // normal, which onMapReady has already set.
        int[] types = {GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN,
                GoogleMap.MAP_TYPE_NONE};
        for (int i = 0; i < types.length; i++) {
            screen.layerSpinner.setSelection(i + 1);
            // Idling runs the spinner's selection callback, which is posted and not called
            // directly.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(types[i], mapCalls.get("setMapType"));
        }
        screen.findViewById(R.id.traffic).performClick();
        screen.findViewById(R.id.buildings).performClick();
        screen.findViewById(R.id.indoor).performClick();
        screen.findViewById(R.id.my_location).performClick();
        // After one click on each box, the map was last told false for all four settings.
        assertEquals(false, mapCalls.get("setTrafficEnabled"));
        assertEquals(false, mapCalls.get("setBuildingsEnabled"));
        assertEquals(false, mapCalls.get("setIndoorEnabled"));
        assertEquals(false, mapCalls.get("setMyLocationEnabled"));

        // The map service hands a fix to the listener it was given.
        Object listener = mapCalls.get("setOnMyLocationChangeListener");
        // Latitude 28.61 and longitude 77.2 appear as q=28.61,77.2 in the shared text.
        Location fix = new Location("gps");
        fix.setLatitude(28.61);
        fix.setLongitude(77.2);
        for (Method method : listener.getClass().getMethods()) {
            if (method.getParameterCount() == 1 && method.getParameterTypes()[0] == IObjectWrapper.class) {
                method.setAccessible(true);
                method.invoke(listener, ObjectWrapper.wrap(fix));
            }
        }
        screen.findViewById(R.id.ivShare).performClick();
        // Share starts a chooser, and the text sits in the wrapped intent.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?q=28.61,77.2&iwloc=A", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void myLocationWithoutPermissionAsksAndADenialBringsUpTheDeniedDialog() {
        // Setting the rationale flag to true makes the screen show PermissionRationaleDialog under
        // the tag "dialog" before it asks for the permission.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(permission.ACCESS_FINE_LOCATION, true);
        ActivityController<ActivityTrafficFinder> controller = Robolectric.buildActivity(ActivityTrafficFinder.class).setup();
        ActivityTrafficFinder screen = controller.get();
        screen.onMapReady(recordingMap());
        // Without the permission, the box stays unchecked after onMapReady.
        assertEquals(false, screen.myLocationBox.isChecked());
        shadowOf(Looper.getMainLooper()).idle();
        PermissionRationaleDialog rationale = (PermissionRationaleDialog)
                screen.getSupportFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) rationale.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rationale's positive button requests the permission with code 1, the code used by
        // the result calls in these tests.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);

        screen.onRequestPermissionsResult(1, new String[]{permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The lifecycle is taken through pause and resume, and the looper is idled, before the
        // denied dialog is looked up under the same tag.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("dialog") instanceof PermissionDeniedDialog);
    }

    @Test
    public void aGrantAfterTheMapIsReadyStartsTheLocationListener() {
        ActivityTrafficFinder screen = start();
        screen.onMapReady(recordingMap());
        // Without the permission, onMapReady sets no my-location listener.
        assertNull(mapCalls.get("setOnMyLocationChangeListener"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.ACCESS_FINE_LOCATION);
        // A grant that arrives after the map is ready both checks the box and gives the map a
        // listener.
        screen.onRequestPermissionsResult(1, new String[]{permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.myLocationBox.isChecked());
        assertNotNull(mapCalls.get("setOnMyLocationChangeListener"));
    }

    @Test
    public void bannerPlatformsFollowTheChosenMode() {
        // Enables banners with one primary and one secondary id, and points the ad preferences at
        // a separate file for this test.
        AdHostActivity.bannerAdFlag = 1;
        AdHostActivity.bannerAdIds = new String[]{"banner-1"};
        AdHostActivity.secondaryBannerAdIds = new String[]{"banner-2"};
        AdHostActivity.preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("banner-test", Context.MODE_PRIVATE);
        // In mode 0 the sequence is used as stored, so "Admob2,Admob" gives [Admob2, Admob], and
        // one banner view is added.
        AdHostActivity.preferences.edit().putInt("app_howShowAdBanner", 0)
                .putString("app_adPlatformSequenceBanner", "Admob2,Admob")
                .putString("app_alernateAdShowBanner", "Admob,Admob2").commit();
        StandInAds.fillNext(StandInAds.BANNER);
        ActivityTrafficFinder screen = start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Admob2, Admob]", AdHostActivity.getInstance(screen).bannerPlatforms.toString());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ad_banner)).getChildCount());

        // Mode 1: the second visit picks alternate 2 % 2 = 0, then the sequence without it.
        AdHostActivity.preferences.edit().putInt("app_howShowAdBanner", 1).commit();
        // With bannerShowCount at 1, alternate index 0 of "Admob,Admob2" is Admob, and the
        // remaining sequence entry Admob2 follows it.
        AdHostActivity.bannerShowCount = 1;
        StandInAds.fillNext(StandInAds.BANNER);
        screen = start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Admob, Admob2]", AdHostActivity.getInstance(screen).bannerPlatforms.toString());
    }
}

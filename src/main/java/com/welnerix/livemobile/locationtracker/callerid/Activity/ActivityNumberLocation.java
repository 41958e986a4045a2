/*
 * Hub screen with four buttons: number location, live location, STD codes and ISD codes. Each
 * click goes through AdHostActivity.showInterstitial with clickAdCounter and a launcher built
 * around the activity or around the listener itself. The live location button first checks that
 * the GPS provider is on, and if it is not, asks through a dialog instead. Back also goes through
 * an interstitial, using backAdCounter. Native and banner ads are requested in onCreate once the
 * layout is set, since their containers are looked up from it.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welnerix.livemobile.locationtracker.callerid.R;
import app.navigation.BaseActivity;
import com.welnerix.livemobile.locationtracker.callerid.navigation.CancelGpsListener;
import com.welnerix.livemobile.locationtracker.callerid.navigation.EnableGpsListener;
import app.navigation.IsdCodesLauncher;
import app.navigation.LiveLocationLauncher;
import com.welnerix.livemobile.locationtracker.callerid.navigation.NumberLocationLauncher;
import app.navigation.StdCodesLauncher;
import app.ads.AdHostActivity;

/**
 * Hub screen. Each button shows an interstitial for clickAdCounter and passes a launcher as
 * the callback that opens the target screen.
 */
public class ActivityNumberLocation extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onBackPressed() {

        // The activity is finished only from onAdClosed, so the interstitial always runs before
        // leaving.
        AdHostActivity.getInstance(this).showInterstitial(this, new AdHostActivity.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        }, "", AdHostActivity.backAdCounter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_location);

        AdHostActivity.getInstance(this).loadNativeAd(findViewById(R.id.ad_native));
        // Both ad containers are found in the layout, so these calls need setContentView to have
        // run first.
        AdHostActivity.getInstance(this).loadBannerAd(findViewById(R.id.ad_native_banner));

        findViewById(R.id.loc_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               AdHostActivity.getInstance(ActivityNumberLocation.this).showInterstitial(ActivityNumberLocation.this,new NumberLocationLauncher(ActivityNumberLocation.this),"",AdHostActivity.clickAdCounter);
            }
        });

        // Fetched once in onCreate and handed to the location click handler below.
        LocationManager locationManager = (LocationManager)
                getSystemService(LOCATION_SERVICE);

        // The listener keeps the LocationManager and checks GPS on each click, so a provider
        // switched on while the screen is open is seen on the next tap.
        findViewById(R.id.loc).setOnClickListener(new LiveLocationNavigation(this, locationManager));


        findViewById(R.id.std).setOnClickListener(new StdCodesNavigation(this));
        findViewById(R.id.isd).setOnClickListener(new IsdCodesNavigation(this));

    }

    /**
     * Live location button. It hands itself to the launcher, which opens the screen from its
     * activity.
     */
    public static class LiveLocationNavigation implements View.OnClickListener {
        /**
         * Kept so that LiveLocationLauncher, which receives this listener, can reach the activity.
         */
        public final ActivityNumberLocation activity;
        public final LocationManager locationManager;

        public LiveLocationNavigation(ActivityNumberLocation activity, LocationManager locationManager) {
            this.activity = activity;
            this.locationManager = locationManager;
        }

        @Override
        public void onClick(View v) {
            // Only the GPS provider counts here; with GPS off, the dialog shows even if other
            // location providers are on.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The listener itself, not the activity, is passed to LiveLocationLauncher. When
                // GPS is off, no interstitial is shown at all.
                AdHostActivity.getInstance(activity).showInterstitial(activity,new LiveLocationLauncher(this),"",AdHostActivity.clickAdCounter);
            }else {
                activity.showMessageOKCancel();
            }
        }
    }

    /**
     * STD codes button, handed to its launcher as the host.
     */
    public static class StdCodesNavigation implements View.OnClickListener {
        public final ActivityNumberLocation activity;

        public StdCodesNavigation(ActivityNumberLocation activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // As with the live location button, the listener is the launcher's host, and the same
            // clickAdCounter is passed as for the other buttons.
            AdHostActivity.getInstance(activity).showInterstitial(activity,new StdCodesLauncher(this),"",AdHostActivity.clickAdCounter);
        }
    }

    /**
     * ISD codes button, handed to its launcher as the host.
     */
    public static class IsdCodesNavigation implements View.OnClickListener {
        public final ActivityNumberLocation activity;

        public IsdCodesNavigation(ActivityNumberLocation activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Same pattern as the STD button, with IsdCodesLauncher as the callback.
            AdHostActivity.getInstance(activity).showInterstitial(activity,new IsdCodesLauncher(this),"",AdHostActivity.clickAdCounter);
        }
    }

    /**
     * Builds a non-cancelable dialog, so back presses and outside taps do not close it and the
     * user must choose Enable or Cancel. Both button listeners receive this activity. The method
     * is package-private, and LiveLocationNavigation calls it on the activity it holds.
     */
    void showMessageOKCancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("GPS is disabled. Would you like to enable it?");
        builder.setCancelable(false);
        EnableGpsListener enableListener = new EnableGpsListener(this);
        builder.setPositiveButton("Enable", enableListener);
        CancelGpsListener cancelListener = new CancelGpsListener(this);
        builder.setNegativeButton("Cancel", cancelListener);
        AlertDialog alert = builder.create();
        alert.show();
    }
}

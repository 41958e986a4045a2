/*
 * Home screen that loads native and banner ads, may ask for a batch of runtime permissions, and
 * wires six feature tiles. Each tile opens its feature through AdHostActivity.showInterstitial
 * with a callback object bound to this activity and the shared click counter. The number-location,
 * nearby and traffic tiles first check GpsUtils.isGpsEnabled and show showGpsDisabledDialog when
 * it reports GPS off; the bank, SIM info and mobile tool tiles skip that check. Back presses also
 * go through an interstitial and finish only when it closes.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.Manifest.permission;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ads.AdHostActivity;
import app.navigation.BaseActivity;
import app.locator.tracker.ui.common.navigation.BankCallback;
import app.locator.tracker.ui.common.navigation.MobToolCallback;
import app.locator.tracker.ui.common.navigation.NearCallback;
import app.locator.tracker.ui.common.navigation.NumLocationCallback;
import app.locator.tracker.ui.common.navigation.SimInfoCallback;
import app.locator.tracker.ui.common.navigation.TrafficCallback;

import app.common.gps.util.GpsUtils;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class ActivityMain extends BaseActivity {

    /**
     * Passed as a whole to requestPermissions in onCreate, together with request code 100.
     */
    public String[] permissions = {
            permission.INTERNET,
            permission.ACCESS_FINE_LOCATION,
            permission.WRITE_EXTERNAL_STORAGE,
            permission.READ_EXTERNAL_STORAGE,
            permission.RECEIVE_BOOT_COMPLETED,
            permission.CALL_PHONE,
            permission.READ_PHONE_STATE,
            permission.MODIFY_AUDIO_SETTINGS,
            permission.READ_CONTACTS,
            permission.CAMERA,
            permission.ACCESS_NETWORK_STATE,
            permission.ACCESS_FINE_LOCATION};

    /**
     * The dialog has one button and cannot be cancelled, so the only way out is opening the
     * location settings screen; nothing re-checks GPS when the user comes back.
     */
    public void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.no_gps)).setCancelable(false).setPositiveButton(getResources().getString(R.string.enable_gps), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Opens the system location source settings screen, where the user can turn
                // location on.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        AlertDialog alert = builder.create();
        builder.setCancelable(false);
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // Back shows an interstitial counted by backAdCounter, and the activity finishes only in
        // onAdClosed.
        AdHostActivity.getInstance(this).showInterstitial(this,
                new AdHostActivity.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        ActivityMain.this.finish();
                    }
                }, "", AdHostActivity.backAdCounter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The native ad and the banner below load into separate containers from the same ad host.
        AdHostActivity.getInstance(this).loadNativeAd(findViewById(R.id.ad_native));

        AdHostActivity.getInstance(this).loadBannerAd(findViewById(R.id.ad_native_banner));

        if ((ContextCompat.checkSelfPermission(this, permission.INTERNET) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, permission.CAMERA) != PackageManager.PERMISSION_GRANTED) &&
                ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // requestPermissions exists only from API 23, which the SDK_INT check in the condition
            // guards.
            requestPermissions(this.permissions, 100);
        }
        // The number-location tile needs GPS; when GpsUtils reports it off, no ad is shown and the
        // settings dialog appears instead.
        findViewById(R.id.num_loc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GpsUtils.isGpsEnabled(ActivityMain.this)) {
                    AdHostActivity.getInstance(ActivityMain.this).showInterstitial(ActivityMain.this,
                            new NumLocationCallback(ActivityMain.this), "", AdHostActivity.clickAdCounter);

                } else {
                    showGpsDisabledDialog();
                }
            }
        });

        // The bank tile has no GPS check and always goes straight to the interstitial.
        findViewById(R.id.bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHostActivity.getInstance(ActivityMain.this).showInterstitial(ActivityMain.this,
                        new BankCallback(ActivityMain.this), "", AdHostActivity.clickAdCounter);
            }
        });

        // The SIM info tile, like bank, opens without checking GPS.
        findViewById(R.id.sim_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHostActivity.getInstance(ActivityMain.this).showInterstitial(ActivityMain.this,
                        new SimInfoCallback(ActivityMain.this), "", AdHostActivity.clickAdCounter);
            }
        });

        // The mobile tool tile also skips the GPS check.
        findViewById(R.id.mob_tool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHostActivity.getInstance(ActivityMain.this).showInterstitial(ActivityMain.this,
                        new MobToolCallback(ActivityMain.this), "", AdHostActivity.clickAdCounter);
            }
        });
        // The nearby tile is gated on GPS the same way as the number-location tile.
        findViewById(R.id.near).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GpsUtils.isGpsEnabled(ActivityMain.this)) {

                    AdHostActivity.getInstance(ActivityMain.this).showInterstitial(ActivityMain.this,
                            new NearCallback(ActivityMain.this), "", AdHostActivity.clickAdCounter);

                } else {
                    showGpsDisabledDialog();
                }


            }
        });
        // The traffic tile uses the same GPS gate, falling back to the settings dialog when GPS is
        // off.
        findViewById(R.id.traffic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (GpsUtils.isGpsEnabled(ActivityMain.this)) {
                    AdHostActivity.getInstance(ActivityMain.this).showInterstitial(ActivityMain.this,
                            new TrafficCallback(ActivityMain.this), "", AdHostActivity.clickAdCounter);

                } else {
                    showGpsDisabledDialog();
                }

            }
        });
    }
}

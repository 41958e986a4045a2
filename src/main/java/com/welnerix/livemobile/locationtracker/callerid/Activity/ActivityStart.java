/*
 * Shows the start screen. It loads a native and a banner ad into the layout, asks for a set of
 * runtime permissions on Android 6.0 and later, and sends the start button through a click
 * interstitial before handing off to StartMainLauncher. Back press instead goes through the
 * back-counter interstitial and leads to the thank-you screen.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.navigation.BaseActivity;
import app.navigation.StartMainLauncher;
import app.geo.cities.AppNavigator;
import app.ads.AdHostActivity;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class ActivityStart extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Back press opens the thank-you screen and closes this one only after the exit interstitial
        // is dismissed, so both run inside the callback rather than right after this call.
        AdHostActivity.getInstance(this).showInterstitial(this, new AdHostActivity.AdCallback() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(ActivityStart.this, ActvtyThankYou.class));
                finish();
            }
        }, "",AdHostActivity.backAdCounter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Both ad loads target views from activity_start, so they must follow setContentView, or
        // findViewById returns null.
        AdHostActivity.getInstance(this).loadNativeAd(findViewById(R.id.ad_native));
        AdHostActivity.getInstance(this).loadBannerAd(findViewById(R.id.ad_native_banner));

        final String permissions[] = new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_NETWORK_STATE
        };

        // Runtime permission requests exist only from API 23 (M); below that the method is not
        // available. The code 11111 identifies this batch in the permission result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 11111);
        }

        findViewById(R.id.startLay).setOnClickListener(new StartMainNavigation(this) {
            @Override
            public void onClick(View v) {
                AppNavigator.trackClick(v);
                // The listener itself, not the activity, is passed to StartMainLauncher as the
                // after-ad callback, carrying this screen in its activity field. clickAdCounter
                // selects the click-side counter, separate from the backAdCounter used on back
                // press.
                AdHostActivity.getInstance(ActivityStart.this).showInterstitial(ActivityStart.this, new StartMainLauncher(this),"", AdHostActivity.clickAdCounter);
            }
        });
    }

    /**
     * The start button's listener: the host StartMainLauncher opens the main screen from.
     */
    public abstract static class StartMainNavigation implements View.OnClickListener {
        public final ActivityStart activity;

        public StartMainNavigation(ActivityStart activity) {
            this.activity = activity;
        }
    }
}

/*
 * Shows a menu of eight operator rows, each passing a fixed label to startSimActivity, which opens
 * ActivityCallerSim with that label once the shared interstitial runs its callback. Two native
 * banners are requested on create, one into each placeholder view. The back arrow and the system
 * back press both end in the back-press interstitial, whose callback finishes the activity.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AdHostActivity;
import app.navigation.BaseActivity;
import app.geo.cities.AppNavigator;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class ActivityCallerAllSimList extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller__all_sim_list);
        AdHostActivity.getInstance(this).loadNativeBanner(findViewById(R.id.ad_native_banner));
        AdHostActivity.getInstance(this).loadNativeBanner(findViewById(R.id.ad_native_banner1));
        findViewById(R.id.ivback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed rather than finish, so the arrow and the system
                // back key behave the same.
                onBackPressed();
            }
        });
        if (AdHostActivity.showQurekaButton == 1) {
            findViewById(R.id.ivQureka).setVisibility(View.VISIBLE);
            findViewById(R.id.ivQureka).setOnClickListener(view -> AppNavigator.openQureka(ActivityCallerAllSimList.this));
        }
        findViewById(R.id.airtelLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label string is the only thing that differs between the eight listeners, and
                // each row id is paired with exactly one label.
                startSimActivity("Airtel");
            }
        });
        findViewById(R.id.aircelLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSimActivity("Aircel");
            }
        });
        findViewById(R.id.ideaLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSimActivity("Idea");
            }
        });
        findViewById(R.id.vodafoneLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSimActivity("Vodafone");
            }
        });
        findViewById(R.id.telenorLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSimActivity("Telenor");
            }
        });
        findViewById(R.id.docomoLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSimActivity("Tata Docomo");
            }
        });
        findViewById(R.id.jioLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSimActivity("Jio");
            }
        });
        findViewById(R.id.bsnlLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSimActivity("Bsnl");
            }
        });
    }

    /**
     * The intent is built up front but only started from the interstitial callback, which is
     * counted with clickAdCounter. The next screen therefore opens only when showInterstitial runs
     * that callback.
     */
    public void startSimActivity(final String simName) {
        final Intent intent = new Intent(ActivityCallerAllSimList.this, ActivityCallerSim.class);
        // The label travels under the key "simname", so the receiving activity must read it with
        // that same key.
        intent.putExtra("simname", simName);
        AdHostActivity.getInstance(ActivityCallerAllSimList.this).showInterstitial(this, () ->
        {
            startActivity(intent);
        }, "", AdHostActivity.clickAdCounter);
    }

    @Override
    public void onBackPressed() {
        // finish runs only from the callback, after the back-press counter has been passed to
        // showInterstitial.
        AdHostActivity.getInstance(this).showInterstitial(this, () -> finish(), "", AdHostActivity.backAdCounter);

    }
}

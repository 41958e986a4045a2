/*
 * Shows two checkboxes that read and write the incoming and outgoing call toggles in the private
 * preferences file "call_setings". Each box starts from its saved value and commits every change
 * back under the same key. Any code that reads these keys therefore sees the user's latest choice.
 * Back navigation, from the system or the on-screen arrow, goes through an interstitial before the
 * activity finishes.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.ads.AdHostActivity;
import app.geo.cities.AppNavigator;
import app.navigation.BaseActivity;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class ActivityCallerInfo extends BaseActivity {

    public CheckBox inCheckBox, outCheckBox;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @Override
    public void onBackPressed() {
        // finish runs only from onAdClosed, so the screen stays open until showInterstitial
        // invokes that callback.
        AdHostActivity.getInstance(this).showInterstitial(this, new AdHostActivity.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        },""
                , AdHostActivity.backAdCounter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_info_activity);
        AdHostActivity.getInstance(this).loadNativeAd(findViewById(R.id.ad_native));
        findViewById(R.id.ivback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (AdHostActivity.showQurekaButton == 1) {
            findViewById(R.id.ivQureka).setVisibility(View.VISIBLE);
            findViewById(R.id.ivQureka).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openQureka(ActivityCallerInfo.this);
                }
            });
        }
        prefs = getSharedPreferences("call_setings", MODE_PRIVATE);
        // Both listeners reuse this one editor; commit writes synchronously and returns only once
        // the value is stored.
        editor = prefs.edit();
        inCheckBox = findViewById(R.id.in_check);
        outCheckBox = findViewById(R.id.out_check);
        // A missing key reads as true, so both call types start enabled on first use. The checked
        // state is set before the listeners are attached, so loading the saved value does not
        // trigger a write back.
        inCheckBox.setChecked(prefs.getBoolean("in_call_value", true));
        outCheckBox.setChecked(prefs.getBoolean("out_call_value", true));
        inCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                editor.putBoolean("in_call_value", checked).commit();
            }
        });
        outCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                editor.putBoolean("out_call_value", checked).commit();
            }
        });
    }
}

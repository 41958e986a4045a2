/*
 * Hosts a two-page ViewPager of device information, with two text tabs kept in step with it.
 * Tapping a tab moves the pager to that page. Any page change, whether by tap or swipe, then flows
 * back through onPageSelected, which restyles both tabs so that one looks selected. Unlike the
 * sibling screens, this one loads no native ad; back navigation still waits on an interstitial.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdHostActivity;
import app.geo.cities.AppNavigator;
import app.list.adapters.DeviceInfoPagerAdapter;
import app.navigation.BaseActivity;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class ActivityDeviceInfo extends BaseActivity {

    public TextView tab1;
    public TextView tab2;
    public ViewPager viewPager;
    @Override
    public void onBackPressed() {
        // The activity finishes only inside onAdClosed, after showInterstitial calls back.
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
        setContentView(R.layout.activity_device_info);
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
                    AppNavigator.openQureka(ActivityDeviceInfo.this);
                }
            });
        }
        tab1 =  findViewById(R.id.tab1);
        tab2 =  findViewById(R.id.tab2);
        viewPager =  findViewById(R.id.viewpager);
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page indices 0 and 1 match the page count of 2 passed to the adapter below.
                viewPager.setCurrentItem(0);
            }
        });

        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // The count of 2 must agree with the two tabs and with the two branches in onPageSelected;
        // a third page would get no tab styling.
        viewPager.setAdapter(new DeviceInfoPagerAdapter(this, getSupportFragmentManager(), 2));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The scroll callbacks are left empty because only page selection drives the tab
            // styling.
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tab styles change only in this callback, so before the first page change the
                // tabs look as the layout defines them. The selected tab gets tab_selected with
                // white text, and the other gets tab_unselected with grey #6F6F6F text.
                if (i == 0) {
                    tab1.setBackgroundResource(R.drawable.tab_selected);
                    tab1.setTextColor(getResources().getColor(R.color.white));
                    tab2.setBackgroundResource(R.drawable.tab_unselected);
                    tab2.setTextColor(Color.parseColor("#6F6F6F"));
                } else if (i == 1) {
                    tab2.setBackgroundResource(R.drawable.tab_selected);
                    tab2.setTextColor(getResources().getColor(R.color.white));
                    tab1.setBackgroundResource(R.drawable.tab_unselected);
                    tab1.setTextColor(Color.parseColor("#6F6F6F"));
                }
            }
        });
    }
}

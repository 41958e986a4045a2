/*
 * Shows a two-page system usage screen: a ViewPager fed by SystemUsagePagerAdapter, with two tab
 * labels above it. Tab clicks move the pager, and the page-change listener restyles both tabs, so
 * swipes and clicks share one styling path. Back, from the system or the back icon, runs the
 * back-counter interstitial before finishing. An optional Qureka button appears when the
 * AdHostActivity flag is set.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.navigation.BaseActivity;
import app.list.adapters.SystemUsagePagerAdapter;
import app.geo.cities.AppNavigator;
import app.ads.AdHostActivity;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class ActivitySystemUsage extends BaseActivity {

    /**
     * These are fields so the page-change listener, created later in onCreate, can restyle them.
     */
    public TextView tab1, tab2;
    public ViewPager viewPager;
    @Override
    public void onBackPressed() {
        AdHostActivity.getInstance(this).showInterstitial(this, new AdHostActivity.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        }, "",AdHostActivity.backAdCounter);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_usage);

        // The back icon reuses onBackPressed, so it shows the same interstitial before finishing.
        findViewById(R.id.ivback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only the value 1 shows and wires the button; any other value leaves its layout
        // visibility as it is.
        if (AdHostActivity.showQurekaButton == 1){
            findViewById(R.id.ivQureka).setVisibility(View.VISIBLE);
            findViewById(R.id.ivQureka).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openQureka(ActivitySystemUsage.this);
                }
            });
        }
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);

        viewPager = findViewById(R.id.viewpager);
        // The count 2 matches the two tabs, which map to positions 0 and 1.
        SystemUsagePagerAdapter adapter = new SystemUsagePagerAdapter(this, getSupportFragmentManager(), 2);
        viewPager.setAdapter(adapter);

        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCurrentItem fires onPageSelected when the page changes, so the tab styling is
                // not set here.
                viewPager.setCurrentItem(0);
            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets the tab_selected background and white text, and the other
                // gets tab_unselected and grey. Positions other than 0 or 1 change neither tab.
                // The initial page triggers no call, so page 0's starting look comes from the
                // layout.
                if (position == 0) {
                    tab1.setBackgroundResource(R.drawable.tab_selected);
                    tab1.setTextColor(getResources().getColor(R.color.white));
                    tab2.setBackgroundResource(R.drawable.tab_unselected);
                    tab2.setTextColor(Color.parseColor("#6F6F6F"));
                } else if (position == 1) {
                    tab2.setBackgroundResource(R.drawable.tab_selected);
                    tab2.setTextColor(getResources().getColor(R.color.white));
                    tab1.setBackgroundResource(R.drawable.tab_unselected);
                    tab1.setTextColor(Color.parseColor("#6F6F6F"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}

/*
 * Shows a bank's banner image and two phone numbers, passed in as the intent extras "image",
 * "enquiry" and "customer". Tapping either number places a call to it. Each number is optional:
 * when it is absent, its TextView keeps the layout text and taps on it do nothing. Back navigation
 * waits on an interstitial before finishing.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdHostActivity;
import app.geo.cities.AppNavigator;
import app.navigation.BaseActivity;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class ActivityCheckBankBalance extends BaseActivity {

    public ImageView banner;
    public int bankImage;

    public TextView balanceNumber, customerNumber;

    public String enquiry, customer;

    @Override
    public void onBackPressed() {
        // finish is called only from onAdClosed, so the activity closes once showInterstitial
        // reports the ad closed.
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
        setContentView(R.layout.activity_check_balance);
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
                    AppNavigator.openQureka(ActivityCheckBankBalance.this);
                }
            });
        }
        banner = findViewById(R.id.banner);
        balanceNumber = findViewById(R.id.balanceNumber);
        customerNumber = findViewById(R.id.customerNumber);
        enquiry = getIntent().getStringExtra("enquiry");
        customer = getIntent().getStringExtra("customer");
        // A missing "image" extra yields 0, and setBackgroundResource(0) removes the background
        // instead of failing.
        bankImage = getIntent().getIntExtra("image", 0);
        banner.setBackgroundResource(bankImage); // Banks Image
        if (enquiry != null) {
            balanceNumber.setText(enquiry); // Balance enquiryLine number here
        }
        if (customer != null) {
            customerNumber.setText(customer); // Your customer helpLine number here
        }

        balanceNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check repeats here because the listener is attached even when no number
                // arrived. The URI is "tel:" plus the raw text; for example, enquiry "18001234"
                // becomes tel:18001234. ACTION_CALL starts the call with no dialer step and needs
                // the CALL_PHONE permission at run time.
                if (enquiry != null) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + enquiry)));
                }
            }
        });
        customerNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same rule applies to the customer line: tapping does nothing when that extra
                // was absent.
                if (customer != null) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customer)));
                }
            }
        });
    }
}

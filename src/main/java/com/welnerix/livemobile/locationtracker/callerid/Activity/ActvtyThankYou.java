package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHostActivity;
import com.welnerix.livemobile.locationtracker.callerid.R;

/**
 * Exit confirmation screen. Back is swallowed, so the user must pick Yes or No.
 */
public class ActvtyThankYou extends AppCompatActivity {
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_thankyou);
        AdHostActivity adHostActivity = AdHostActivity.getInstance(ActvtyThankYou.this);
        adHostActivity.showNativeAd((ViewGroup) findViewById(R.id.ad_native));

        findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An interstitial is shown before leaving only when the exit ad flag is 1.
                // Otherwise the exit screen opens directly.
                if (AdHostActivity.exitAdFlag == 1) {
                    AdHostActivity adHostActivity = AdHostActivity.getInstance(ActvtyThankYou.this);

                    adHostActivity.showInterstitialAd(ActvtyThankYou.this, new ThankYouExitLauncher(this), "", AdHostActivity.clickAdCounter);

                } else {
                    startActivity(new Intent(ActvtyThankYou.this, ActivityExit.class));
                }
            }
        });

        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHostActivity adHostActivity = AdHostActivity.getInstance(ActvtyThankYou.this);

                // No always goes through the interstitial, no matter the exit flag.
                adHostActivity.showInterstitialAd(ActvtyThankYou.this, new ThankYouStartLauncher(this), "", AdHostActivity.clickAdCounter);
            }
        });

    }


}

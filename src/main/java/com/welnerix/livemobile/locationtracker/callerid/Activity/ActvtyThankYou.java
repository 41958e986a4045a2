/*
 * Thank-you screen with a native ad and Yes and No choices; the empty onBackPressed ignores back,
 * so the user leaves only through the buttons. Yes opens the exit screen, through an interstitial
 * only when exitAdFlag is 1. No always shows an interstitial and passes a ThankYouStartLauncher as
 * its callback. The two small abstract classes only carry the activity for the anonymous listeners
 * built from them.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHostActivity;
import app.navigation.ThankYouExitLauncher;
import app.navigation.ThankYouStartLauncher;
import com.welnerix.livemobile.locationtracker.callerid.R;

public class ActvtyThankYou extends AppCompatActivity {
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_thankyou);
        AdHostActivity adHostActivity = AdHostActivity.getInstance(ActvtyThankYou.this);
        adHostActivity.loadNativeAd(findViewById(R.id.ad_native));

        // Inside these listeners this is the listener object, which is what the launcher receives,
        // while ActvtyThankYou.this is used wherever the activity itself is needed.
        findViewById(R.id.tvYes).setOnClickListener(new ThankYouExitNavigation(this) {
            public void onClick(View view) {
                if (AdHostActivity.exitAdFlag == 1) {
                    AdHostActivity adHostActivity = AdHostActivity.getInstance(ActvtyThankYou.this);

                    adHostActivity.showInterstitial(ActvtyThankYou.this, new ThankYouExitLauncher(this), "", AdHostActivity.clickAdCounter);

                } else {
                    // With any other exitAdFlag value, the exit screen opens directly with no ad.
                    startActivity(new Intent(ActvtyThankYou.this, ActivityExit.class));
                }
            }
        });

        findViewById(R.id.tvNo).setOnClickListener(new ThankYouStartNavigation(this) {
            public void onClick(View view) {
                AdHostActivity adHostActivity = AdHostActivity.getInstance(ActvtyThankYou.this);

                adHostActivity.showInterstitial(ActvtyThankYou.this, new ThankYouStartLauncher(this), "", AdHostActivity.clickAdCounter);
            }
        });

    }

    /**
     * The Yes button's listener: the host ThankYouExitLauncher opens the exit screen from.
     */
    public abstract static class ThankYouExitNavigation implements View.OnClickListener {
        public final ActvtyThankYou activity;

        public ThankYouExitNavigation(ActvtyThankYou activity) {
            this.activity = activity;
        }
    }

    /**
     * The No button's listener: the host ThankYouStartLauncher returns to the start screen from.
     */
    public abstract static class ThankYouStartNavigation implements View.OnClickListener {
        public final ActvtyThankYou activity;

        public ThankYouStartNavigation(ActvtyThankYou activity) {
            this.activity = activity;
        }
    }
}

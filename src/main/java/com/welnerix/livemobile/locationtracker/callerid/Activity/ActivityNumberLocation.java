package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
 * Hub screen. Each button shows an interstitial for AD_PLACEMENT_NUMBER and passes a launcher as
 * the callback that opens the target screen.
 */
public class ActivityNumberLocation extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onBackPressed() {

        // The activity is finished only from onClosed, so the interstitial always runs before
        // leaving.
        AdHostActivity.getInstance(this).showInterstitial(this, new AdHostActivity.AdCallback() {
            @Override
            public void onClosed() {
                finish();
            }
        }, "", AdHostActivity.AD_PLACEMENT_BACK);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_location);

        AdHostActivity.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.ad_native));
        AdHostActivity.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.ad_native_banner));

        findViewById(R.id.loc_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Inside the listener, "this" is the anonymous OnClickListener, not the activity,
               // so the launcher is built with the listener instance.
               AdHostActivity.getInstance(ActivityNumberLocation.this).showInterstitial(ActivityNumberLocation.this,new NumberLocationLauncher(this),"",AdHostActivity.AD_PLACEMENT_NUMBER);
            }
        });

        // Fetched once in onCreate and captured by the location click handler below.
        LocationManager locationManager = (LocationManager)
                getSystemService(LOCATION_SERVICE);

        findViewById(R.id.loc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Live location opens only when the GPS provider is enabled. Otherwise the user is
                // asked to enable it first, and no interstitial is shown.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    AdHostActivity.getInstance(ActivityNumberLocation.this).showInterstitial(ActivityNumberLocation.this,new LiveLocationLauncher(this),"",AdHostActivity.AD_PLACEMENT_NUMBER);
                }else {
                    showMessageOKCancel();
                }
            }
        });


        findViewById(R.id.std).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHostActivity.getInstance(ActivityNumberLocation.this).showInterstitial(ActivityNumberLocation.this,new StdCodesLauncher(this),"",AdHostActivity.AD_PLACEMENT_NUMBER);
            }
        });
        findViewById(R.id.isd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHostActivity.getInstance(ActivityNumberLocation.this).showInterstitial(ActivityNumberLocation.this,new IsdCodesLauncher(this),"",AdHostActivity.AD_PLACEMENT_NUMBER);
            }
        });

    }

    /**
     * Not cancelable, so the user must press Enable or Cancel. The two listeners decide what
     * follows.
     */
    private void showMessageOKCancel() {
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

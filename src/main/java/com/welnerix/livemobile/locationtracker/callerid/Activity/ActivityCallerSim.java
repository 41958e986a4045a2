/*
 * Displays six code strings for the mobile operator named by the "simname" intent extra. The extra
 * sets the title and picks one of eight parallel arrays by exact string match. Element i of the
 * chosen array goes into the i-th detail TextView. Every array must hold at least six entries in
 * the same slot order, since index 5 is read unconditionally. Back navigation waits on an
 * interstitial before finishing.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ads.AdHostActivity;
import app.geo.cities.AppNavigator;
import app.navigation.BaseActivity;

import com.welnerix.livemobile.locationtracker.callerid.R;

public class ActivityCallerSim extends BaseActivity {

    public String simName;

    /**
     * Each array is read by position only, so slot k of every operator fills the same tvDetail row
     * (k+1). An entry that lists several alternatives in one string is shown verbatim.
     */
    public String[] airtelCodes = {"*120*(16 digits code)#", "*123#", "*555#", "*123*10#/*123*11#", "*121*9#", "121"};
    public String[] aircelCodes = {"*124*(16 digits code)#", "*125#", "*111*5#and*111*12#", "*123*1#", "*1#", "121 or 198"};
    public String[] ideaCodes = {"*124*(16 digits code)#", "*111#", "*167*3#", "*125#", "*1#", "12345"};
    public String[] vodafoneCodes = {"*140*(16 digits code)#", "*145# or *146#", "*142#", "*111*6# or *111*6*2#", "*111*2#", "121 or 9885098850"};
    public String[] telenorCodes = {"*222*3*(16 digits code)#", "*222*2#", "*222*2#", "*123#", "*1#", "121 or 9059090590"};
    public String[] tataDocomoCodes = {"*135*2*(16 digits code)#", "*111#", "*111*1#", "*123*1#", "*580#", "121"};
    public String[] jioCodes = {"*123*(16 digits code)#", "*123#", "*112# then press 3", "*112# then press 2", "*1#", "1503"};
    public String[] bsnlCodes = {"*368*(16 digits code)#", "*367#", "*555#", "*367*3#", "*1#", "*333"};

    public TextView detail1, detail2, detail3, detail4, detail5, detail6;

    @Override
    public void onBackPressed() {
        // finish runs only from the onAdClosed callback, so closing waits on showInterstitial.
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
        setContentView(R.layout.activity_sim);
        AdHostActivity.getInstance(this).loadNativeAd(findViewById(R.id.ad_native));
        // getStringExtra returns null when the extra is absent. The title then shows empty text,
        // and the switch below throws NullPointerException, because a switch on a String calls
        // hashCode on it.
        simName = getIntent().getStringExtra("simname");
        ((TextView) findViewById(R.id.tvTitle)).setText(simName);
        findViewById(R.id.ivback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The extra button is made visible and clickable only when AdHostActivity.showQurekaButton
        // is exactly 1; any other value leaves it as the layout defines it.
        if (AdHostActivity.showQurekaButton == 1) {
            findViewById(R.id.ivQureka).setVisibility(View.VISIBLE);
            findViewById(R.id.ivQureka).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openQureka(ActivityCallerSim.this);
                }
            });
        }
        // All six rows are looked up before the switch because every case writes all of them.
        detail1 = findViewById(R.id.tvDetail1);
        detail2 = findViewById(R.id.tvDetail2);
        detail3 = findViewById(R.id.tvDetail3);
        detail4 = findViewById(R.id.tvDetail4);
        detail5 = findViewById(R.id.tvDetail5);
        detail6 = findViewById(R.id.tvDetail6);

        // Matching is exact and case-sensitive, so "Airtel" matches but "airtel" or "BSNL" does
        // not. There is no default branch, so an unmatched name leaves all six rows with the
        // layout's own text.
        switch (simName) {
            case "Airtel":
                detail1.setText(airtelCodes[0]);
                detail2.setText(airtelCodes[1]);
                detail3.setText(airtelCodes[2]);
                detail4.setText(airtelCodes[3]);
                detail5.setText(airtelCodes[4]);
                detail6.setText(airtelCodes[5]);
                break;
            case "Aircel":
                detail1.setText(aircelCodes[0]);
                detail2.setText(aircelCodes[1]);
                detail3.setText(aircelCodes[2]);
                detail4.setText(aircelCodes[3]);
                detail5.setText(aircelCodes[4]);
                detail6.setText(aircelCodes[5]);
                break;
            case "Idea":
                detail1.setText(ideaCodes[0]);
                detail2.setText(ideaCodes[1]);
                detail3.setText(ideaCodes[2]);
                detail4.setText(ideaCodes[3]);
                detail5.setText(ideaCodes[4]);
                detail6.setText(ideaCodes[5]);
                break;
            case "Telenor":
                detail1.setText(telenorCodes[0]);
                detail2.setText(telenorCodes[1]);
                detail3.setText(telenorCodes[2]);
                detail4.setText(telenorCodes[3]);
                detail5.setText(telenorCodes[4]);
                detail6.setText(telenorCodes[5]);
                break;
            case "Tata Docomo":
                detail1.setText(tataDocomoCodes[0]);
                detail2.setText(tataDocomoCodes[1]);
                detail3.setText(tataDocomoCodes[2]);
                detail4.setText(tataDocomoCodes[3]);
                detail5.setText(tataDocomoCodes[4]);
                detail6.setText(tataDocomoCodes[5]);
                break;
            case "Jio":
                detail1.setText(jioCodes[0]);
                detail2.setText(jioCodes[1]);
                detail3.setText(jioCodes[2]);
                detail4.setText(jioCodes[3]);
                detail5.setText(jioCodes[4]);
                detail6.setText(jioCodes[5]);
                break;
            // The label is matched as written, so the caller must send "Bsnl" with this exact
            // casing.
            case "Bsnl":
                detail1.setText(bsnlCodes[0]);
                detail2.setText(bsnlCodes[1]);
                detail3.setText(bsnlCodes[2]);
                detail4.setText(bsnlCodes[3]);
                detail5.setText(bsnlCodes[4]);
                detail6.setText(bsnlCodes[5]);
                break;
            case "Vodafone":
                detail1.setText(vodafoneCodes[0]);
                detail2.setText(vodafoneCodes[1]);
                detail3.setText(vodafoneCodes[2]);
                detail4.setText(vodafoneCodes[3]);
                detail5.setText(vodafoneCodes[4]);
                detail6.setText(vodafoneCodes[5]);
                break;
        }
    }
}

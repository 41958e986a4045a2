/*
 * Shows the app list held by AdHostActivity in two three-column grids below a native ad. Back
 * leaves through an interstitial. onCreate splits the list into firstApps and remainingApps. A
 * second test on the same size then decides whether moreLayout and the second grid are set up.
 * Both tests must use the same threshold, or the second grid would get a list that does not match
 * what was split.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnerix.livemobile.locationtracker.callerid.R;
import app.list.adapters.AppListAdapter;
import app.geo.cities.AppNavigator;
import com.welnerix.livemobile.locationtracker.callerid.navigation.BackClickListener;
import app.navigation.BaseActivity;
import app.ads.AdHostActivity;
import app.ads.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class ActivityMore extends BaseActivity {
    public RecyclerView recyclerAds1,recyclerAds2;
    public LinearLayout moreLayout;
    /**
     * firstApps and remainingApps are filled only in onCreate and are handed to the adapters as
     * they are.
     */
    public List<AdInfo> allApps, firstApps,remainingApps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_more);

        AdHostActivity.getInstance(this).loadNativeAd(findViewById(R.id.ad_native));
        allApps = AdHostActivity.getInstance(this).getApps();

        firstApps = new ArrayList<>();
        remainingApps = new ArrayList<>();

        // the first six apps go to the top grid, the rest to the second one
        if (allApps.size() > 6) {
            // With ten apps, this loop copies indexes 0 to 5 and the next loop copies 6 to 9, so
            // the grids get six and four apps. With exactly six, the else branch puts all six in
            // firstApps and remainingApps stays empty.
            for (int i = 0; i < 6; i++) {
                firstApps.add(allApps.get(i));
            }
            for (int i = 6; i < allApps.size(); i++) {
                remainingApps.add(allApps.get(i));
            }
        } else {
            firstApps.addAll(allApps);
        }


        moreLayout = findViewById(R.id.moreLay);

        findViewById(R.id.ivback).setOnClickListener(new BackClickListener(this));

        // The button keeps its layout visibility unless the flag is exactly 1.
        if (AdHostActivity.showQurekaButton == 1) {
            findViewById(R.id.ivQureka).setVisibility(View.VISIBLE);
            findViewById(R.id.ivQureka).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openQureka(ActivityMore.this);
                }
            });
        }

        // moreLayout is shown only with more than six apps, which is also the only case where
        // adsRecycler2 is filled. The first grid is filled either way, even when the list is
        // empty.
        if (allApps.size() > 6) {
            moreLayout.setVisibility(View.VISIBLE);
            populateFirstRecycler();


            recyclerAds2 = findViewById(R.id.adsRecycler2);


            AppListAdapter adapter2 = new AppListAdapter(ActivityMore.this, remainingApps);
            recyclerAds2.setLayoutManager(new GridLayoutManager(ActivityMore.this, 3));
            recyclerAds2.setAdapter(adapter2);


        } else {
            moreLayout.setVisibility(View.GONE);
            populateFirstRecycler();
        }

    }

    /**
     * Looks up adsRecycler1 on each call and gives it a fresh adapter over firstApps. It must
     * therefore run after setContentView and after firstApps is filled.
     */
    public void populateFirstRecycler() {
        recyclerAds1 = findViewById(R.id.adsRecycler1);


        AppListAdapter adapter1 = new AppListAdapter(ActivityMore.this, firstApps);
        recyclerAds1.setLayoutManager(new GridLayoutManager(ActivityMore.this, 3));
        recyclerAds1.setAdapter(adapter1);


    }

    @Override
    public void onBackPressed() {
        // Back goes through an interstitial, and the activity finishes only in onAdClosed. If that
        // callback never fires, the screen stays open.
        AdHostActivity.getInstance(this).showInterstitial(this, new AdHostActivity.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        }, "", AdHostActivity.backAdCounter);
    }

}

/*
 * Start screen: it finishes the splash activity if it is still referenced, loads a native ad,
 * shows one of two start buttons depending on startButtonFlag, and lists promoted apps from the ad
 * host in a three-column grid. Each start button shows an interstitial with a different launcher
 * as its callback. Back works in two stages: a press while the exit panel is hidden fills
 * nativeAdLayout with an ad and slides the panel in, and a press while it is visible slides it
 * away. The ad is the loaded native ad if there is one, else a rotating image ad when
 * qurekaNativeEnabled is 1, else the plain layout with its label shown.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import app.ads.AdHostActivity;
import app.ads.AdInfo;
import com.welnerix.livemobile.locationtracker.callerid.R;
import app.list.adapters.AppListAdapter;
import app.navigation.BaseActivity;
import app.navigation.GetStartClickListener;
import app.navigation.GetStartExitClickListener;
import app.navigation.GetStartExitClickListenerB;
import app.navigation.GetStartHelperClickListener;
import app.navigation.GetStartHelperClickListenerB;
import app.navigation.GetStartLauncher;
import app.navigation.GetStartSecondLauncher;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GetStartActivity extends BaseActivity {


    public List<AdInfo> adList;
    public LinearLayout exitLayout, nativeAdLayout;
    /**
     * Static, so the rotation position carries across instances of this activity. It is increased
     * before each use, so starting at 0 the sequence is 1, 2, 3, 4, 0, 1 and so on.
     */
    public static int adIndex;

    /**
     * roundImages and interImages are parallel five-entry arrays indexed by adIndex, which the
     * wrap at 4 keeps within 0 to 4.
     */
    public int[] roundImages = new int[]{R.drawable.qureka_round1,
            R.drawable.qureka_round2,
            R.drawable.qureka_round3,
            R.drawable.qureka_round4,
            R.drawable.qureka_round5};

    public int[] interImages = new int[]{R.drawable.qureka_inter1,
            R.drawable.qureka_inter2,
            R.drawable.qureka_inter3,
            R.drawable.qureka_inter4,
            R.drawable.qureka_inter5};

    // Slides the exit panel out and hides it
    public static void hideExitLayout(GetStartActivity activity) {
        activity.exitLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.baloon_top_to_bottom));
        activity.exitLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first2);
        // The splash activity is reached through a static field and finished here, so going back
        // from this screen does not return to it.
        Activity splash = ActivitySplash.splashActivity;
        if (splash != null) {
            splash.finish();
        }

        exitLayout = findViewById(R.id.ll_exit);
        nativeAdLayout = findViewById(R.id.ll_native_ad);
        // -------------native ads -------------//
        final AdHostActivity adHostActivity = AdHostActivity.getInstance(GetStartActivity.this);

        adHostActivity.loadNativeAd(findViewById(R.id.ad_native));

        // An empty list hides the grid; otherwise AppListAdapter shows the apps in three columns.
        adList = adHostActivity.getApps();

        RecyclerView adsRecycler = findViewById(R.id.adsRecycler);
        // A startButtonFlag of 0 shows llGetStart and any other value shows llGetStart1; the two
        // click handlers differ only in the launcher they give the interstitial.
        if (AdHostActivity.startButtonFlag == 0) {
            findViewById(R.id.llGetStart).setVisibility(View.VISIBLE);
            findViewById(R.id.llGetStart1).setVisibility(View.GONE);
        } else {
            findViewById(R.id.llGetStart).setVisibility(View.GONE);
            findViewById(R.id.llGetStart1).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.llGetStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHostActivity adHostActivity = AdHostActivity.getInstance(GetStartActivity.this);

                adHostActivity.showInterstitial(GetStartActivity.this, new GetStartLauncher(GetStartActivity.this), "", AdHostActivity.clickAdCounter);
            }
        });
        findViewById(R.id.llGetStart1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHostActivity adHostActivity = AdHostActivity.getInstance(GetStartActivity.this);

                adHostActivity.showInterstitial(GetStartActivity.this, new GetStartSecondLauncher(GetStartActivity.this), "", AdHostActivity.clickAdCounter);
            }
        });

        if (adList.size() > 0) {
            adsRecycler.setVisibility(View.VISIBLE);
            AppListAdapter appListAdapter = new AppListAdapter(GetStartActivity.this, adList);
            adsRecycler.setLayoutManager(new GridLayoutManager(GetStartActivity.this, 3));
            adsRecycler.setAdapter(appListAdapter);
        } else {
            adsRecycler.setVisibility(View.GONE);
        }
    }





    @Override
    public void onBackPressed() {
        // A visible exit panel means the ad was already shown, so this press only slides the panel
        // away.
        if (exitLayout.getVisibility() == View.VISIBLE) {
            exitLayout.startAnimation(AnimationUtils.loadAnimation(GetStartActivity.this, R.anim.baloon_top_to_bottom));
            exitLayout.setVisibility(View.GONE);
        } else {
            AdHostActivity adHostActivity = AdHostActivity.getInstance(GetStartActivity.this);

            // getNativeAd may return null. The native ad layout is inflated and attached either
            // way, and the null case selects between the two fallbacks below.
            NativeAd nativeAppInstallAd = adHostActivity.getNativeAd();

            nativeAdLayout.setVisibility(View.VISIBLE);

            LayoutInflater inflater = LayoutInflater.from(GetStartActivity.this);
            @SuppressLint("InflateParams")
            View adView = inflater.inflate(R.layout.aaa_ads_nativ_admob, null);

            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);

            NativeAdView nativeAdView = adView.findViewById(R.id.uadview);

            if (nativeAppInstallAd != null) {

                // With a loaded ad the tv_ad label is hidden, and each asset view is registered
                // with the NativeAdView before it is filled.
                nativeAdView.findViewById(R.id.tv_ad).setVisibility(View.GONE);

                nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

                nativeAdView.getMediaView().setMediaContent(nativeAppInstallAd.getMediaContent());

                // A null body, call to action, star rating or advertiser makes its view INVISIBLE,
                // which keeps its space; a null icon uses GONE, which removes it from the layout.
                if (nativeAppInstallAd.getBody() == null) {
                    nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAppInstallAd.getBody());
                }

                if (nativeAppInstallAd.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
                }

                if (nativeAppInstallAd.getIcon() == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                            nativeAppInstallAd.getIcon().getDrawable());
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAppInstallAd.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) nativeAdView.getStarRatingView())
                            .setRating(nativeAppInstallAd.getStarRating().floatValue());
                    nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAppInstallAd.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAppInstallAd.getAdvertiser());
                    nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // setNativeAd comes after every asset view is registered and filled, and the exit
                // button then gets GetStartClickListener.
                nativeAdView.setNativeAd(nativeAppInstallAd);
                nativeAdView.findViewById(R.id.tvExit).setOnClickListener(new GetStartClickListener(this));
            } else {

                if (AdHostActivity.qurekaNativeEnabled == 1) {
                    // Wraps at 4 back to 0, otherwise steps up. For example, an index of 4 becomes
                    // 0 and loads roundImages[0] and interImages[0], while 2 becomes 3.
                    if (adIndex == 4) {
                        adIndex = 0;
                    } else {
                        adIndex++;
                    }


                    LayoutInflater inflaterRound = LayoutInflater.from(this);
                    @SuppressLint("InflateParams") View adViewRound;
                    // Inflated against nativeAdLayout with attachToRoot false, so it gets layout
                    // params from the parent but is added only after removeAllViews below.
                    adViewRound = inflaterRound
                            .inflate(R.layout.qureka_native, nativeAdLayout,
                                    false);

                    GifImageView gifImageView = adViewRound.findViewById(R.id.gif_inter_round);
                    ImageView qurekaAdsImageView = adViewRound.findViewById(R.id.qurekaAds);
                    ImageView qurekaAds1ImageView = adViewRound.findViewById(R.id.qurekaAds1);

                    gifImageView.setImageResource(roundImages[adIndex]);

                    // Glide loads the same inter image into both image views from a drawable
                    // resource.
                    Glide.with(GetStartActivity.this).load(getResources().getDrawable(interImages[adIndex])).diskCacheStrategy(DiskCacheStrategy.ALL).into(qurekaAdsImageView);
                    Glide.with(GetStartActivity.this).load(getResources().getDrawable(interImages[adIndex])).diskCacheStrategy(DiskCacheStrategy.ALL).into(qurekaAds1ImageView);

                    adViewRound.findViewById(R.id.qurekaAdsPlay).setOnClickListener(new GetStartHelperClickListener(this));
                    adViewRound.findViewById(R.id.qurekaAdLayout).setOnClickListener(new GetStartHelperClickListenerB(this));

                    adViewRound.findViewById(R.id.tvExit).setVisibility(View.VISIBLE);
                    adViewRound.findViewById(R.id.tvExit).setOnClickListener(new GetStartExitClickListener(this));


                    // Replaces the inflated native layout. The tv_ad lookup below still targets the
                    // detached view.
                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(adViewRound);
                    nativeAdView.findViewById(R.id.tv_ad).setVisibility(View.GONE);

                } else {

                    // With no ad and the rotating fallback turned off, the plain layout stays with
                    // its tv_ad label visible and GetStartExitClickListenerB on its exit button.
                    nativeAdView.findViewById(R.id.tv_ad).setVisibility(View.VISIBLE);
                    nativeAdView.findViewById(R.id.tvExit).setOnClickListener(new GetStartExitClickListenerB(this));


                }
            }

            // Whatever content was chosen, the exit panel slides in from the bottom; the next back
            // press slides it out.
            exitLayout.startAnimation(AnimationUtils.loadAnimation(GetStartActivity.this, R.anim.baloon_bottom_to_top));
            exitLayout.setVisibility(View.VISIBLE);
        }
    }


    public void onClick(View v) {
    }

}

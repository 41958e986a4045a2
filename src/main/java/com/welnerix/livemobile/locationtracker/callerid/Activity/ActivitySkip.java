/*
 * Landing screen reached from the splash when getStartEnabled is not 1. onCreate finishes the
 * splash, requests a native ad and wires the start, share, more, rate and privacy buttons; each
 * one passes its view to AppNavigator.handleClick before acting. Back has two modes, chosen by
 * AdHostActivity.getStartEnabled: when it is 1, back leaves through an interstitial; otherwise it
 * toggles an animated exit panel. The panel prefers a loaded native ad, then a rotating pair of
 * bundled images when qurekaNativeEnabled is 1, then a bare label; each variant wires tvExit to
 * SkipClickListener.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welnerix.livemobile.locationtracker.callerid.R;
import app.geo.cities.AppNavigator;
import app.navigation.BaseActivity;
import app.navigation.MainLauncher;
import app.navigation.MoreLauncher;
import app.navigation.SkipClickListener;
import app.navigation.SkipHelperClickListener;
import app.navigation.SkipHelperClickListenerB;
import app.ads.AdHostActivity;

import pl.droidsonroids.gif.GifImageView;

public class ActivitySkip extends BaseActivity {
    public LinearLayout exitLayout, nativeAdLayout;
    /**
     * Static, so the rotation position lasts as long as the process and keeps advancing across new
     * instances of this screen.
     */
    public static int adIndex = 0;
    /**
     * roundImages and interImages are read with the same index, so both must keep five entries to
     * match the wrap at 4 in onBackPressed.
     */
    public int[] roundImages = {R.drawable.qureka_round1, R.drawable.qureka_round2, R.drawable.qureka_round3,
            R.drawable.qureka_round4, R.drawable.qureka_round5};
    public int[] interImages = {R.drawable.qureka_inter1, R.drawable.qureka_inter2, R.drawable.qureka_inter3,
            R.drawable.qureka_inter4, R.drawable.qureka_inter5};

    /**
     * Plays the same animation and hide as a back press with the panel open. Because it takes the
     * activity as a parameter, it can be called from outside this class.
     */
    public static void hideExitPanel(ActivitySkip skip) {
        skip.exitLayout.startAnimation(AnimationUtils.loadAnimation(skip, R.anim.baloon_top_to_bottom));
        skip.exitLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The same flag the splash uses to choose GetStartActivity over this screen.
        if (AdHostActivity.getStartEnabled == 1) {
            AdHostActivity.getInstance(this).showInterstitial(this, new AdHostActivity.AdCallback() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            }, "", AdHostActivity.backAdCounter);
        } else {
            // On this path the first back press opens the panel and the next closes it; the
            // activity itself is not finished here.
            if (exitLayout.getVisibility() == View.VISIBLE) {
                exitLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.baloon_top_to_bottom));
                exitLayout.setVisibility(View.GONE);
            } else {

                //admob nativad
                NativeAd nativevalue = AdHostActivity.getInstance(ActivitySkip.this).getNativeAd();
                // nativevalue is null when no ad is available. The admob layout is still inflated
                // and added, because the fallback branches use views found through it.
                nativeAdLayout.setVisibility(View.VISIBLE);

                LayoutInflater inflater = LayoutInflater.from(ActivitySkip.this);
                View view = inflater.inflate(R.layout.aaa_ads_nativ_admob, null);

                // Clearing first means repeated back presses replace the panel content instead of
                // stacking copies.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(view);
                NativeAdView uadview = view.findViewById(R.id.uadview);
                if (nativevalue != null) {

                    // tv_ad is hidden when a real ad fills the view; only the last fallback branch
                    // shows it.
                    uadview.findViewById(R.id.tv_ad).setVisibility(View.GONE);

                    // Every asset view is registered here, before setNativeAd below, so the view
                    // knows its assets by the time the ad is bound.
                    uadview.setMediaView(uadview.findViewById(R.id.ad_media));
                    uadview.setHeadlineView(uadview.findViewById(R.id.ad_headline));
                    uadview.setBodyView(uadview.findViewById(R.id.ad_body));
                    uadview.setCallToActionView(uadview.findViewById(R.id.ad_call_to_action));
                    uadview.setIconView(uadview.findViewById(R.id.ad_app_icon));
                    uadview.setPriceView(uadview.findViewById(R.id.ad_price));
                    uadview.setStarRatingView(uadview.findViewById(R.id.ad_stars));
                    uadview.setStoreView(uadview.findViewById(R.id.ad_store));
                    uadview.setAdvertiserView(uadview.findViewById(R.id.ad_advertiser));

                    ((TextView) uadview.getHeadlineView()).setText(nativevalue.getHeadline());
                    uadview.getMediaView().setMediaContent(nativevalue.getMediaContent());

                    // A missing body, call to action, star rating or advertiser becomes INVISIBLE
                    // and keeps its space. A missing icon becomes GONE and frees its space.
                    if (nativevalue.getBody() == null) {
                        uadview.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        uadview.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) uadview.getBodyView()).setText(nativevalue.getBody());
                    }

                    if (nativevalue.getCallToAction() == null) {
                        uadview.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        uadview.getCallToActionView().setVisibility(View.VISIBLE);
                        ((TextView) uadview.getCallToActionView()).setText(nativevalue.getCallToAction());
                    }


                    if (nativevalue.getIcon() == null) {
                        uadview.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) uadview.getIconView()).setImageDrawable(nativevalue.getIcon().getDrawable());
                        uadview.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (nativevalue.getStarRating() == null) {
                        uadview.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) uadview.getStarRatingView()).setRating(nativevalue.getStarRating().floatValue());
                        uadview.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (nativevalue.getAdvertiser() == null) {
                        uadview.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) uadview.getAdvertiserView()).setText(nativevalue.getAdvertiser());
                        uadview.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    // Binding happens last, after every asset has been filled in and registered.
                    uadview.setNativeAd(nativevalue);
                    uadview.findViewById(R.id.tvExit).setOnClickListener(new SkipClickListener(this));
                } else if (AdHostActivity.qurekaNativeEnabled == 1) {

                    // cycle through the five qureka images
                    if (adIndex == 4) {
                        adIndex = 0;
                    } else {
                        adIndex = adIndex + 1;
                    }

                    // Inflated against nativeAdLayout without attaching, then swapped in for the
                    // admob layout below.
                    view = LayoutInflater.from(ActivitySkip.this).inflate(R.layout.qureka_native,
                            nativeAdLayout, false);
                    GifImageView gifView = view.findViewById(R.id.gif_inter_round);
                    ImageView qurekaView = view.findViewById(R.id.qurekaAds);
                    ImageView qurekaView1 = view.findViewById(R.id.qurekaAds1);
                    gifView.setImageResource(roundImages[adIndex]);
                    // Glide loads the same drawable into both image views, with disk caching set
                    // to ALL.
                    Glide.with(ActivitySkip.this).load(getResources().getDrawable(interImages[adIndex])).diskCacheStrategy(DiskCacheStrategy.ALL).into(qurekaView);
                    Glide.with(ActivitySkip.this).load(getResources().getDrawable(interImages[adIndex])).diskCacheStrategy(DiskCacheStrategy.ALL).into(qurekaView1);
                    // The play button and the whole ad area get separate listeners, and tvExit is
                    // made visible in this layout.
                    view.findViewById(R.id.qurekaAdsPlay).setOnClickListener(new SkipHelperClickListener(this));
                    view.findViewById(R.id.qurekaAdLayout).setOnClickListener(new SkipHelperClickListenerB(this));
                    view.findViewById(R.id.tvExit).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tvExit).setOnClickListener(new SkipClickListener(this));

                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(view);
                    uadview.findViewById(R.id.tv_ad).setVisibility(View.GONE);

                }else {
                    // Fallback when there is no native ad and the images are off. The tv_ad label
                    // shows, and exit is handled by SkipClickListener.
                    uadview.findViewById(R.id.tv_ad).setVisibility(View.VISIBLE);
                    uadview.findViewById(R.id.tvExit).setOnClickListener(new SkipClickListener(this));
                }
                // The panel is animated in only after its content is in place, whichever branch
                // filled it.
                exitLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.baloon_bottom_to_top));
                exitLayout.setVisibility(View.VISIBLE);


            }
        }

    }


    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        // The splash stores itself in this static field. Finishing it here means back from this
        // screen does not return to the splash.
        if (ActivitySplash.splashActivity != null) {
            ActivitySplash.splashActivity.finish();
        }


        exitLayout = findViewById(R.id.ll_exit);
        nativeAdLayout = findViewById(R.id.ll_native_ad);

        AdHostActivity.getInstance(this).loadNativeAd(findViewById(R.id.ad_native));

        // Inside the anonymous listener, this is the MainNavigation instance, so MainLauncher
        // receives the listener, whose activity field is this screen.
        findViewById(R.id.rlBottom).setOnClickListener(new MainNavigation(this) {
            @Override
            public void onClick(View v) {
                AppNavigator.handleClick(v);
                AdHostActivity.getInstance(ActivitySkip.this).showInterstitial(ActivitySkip.this,new MainLauncher(this),"",AdHostActivity.clickAdCounter);
            }
        });

        findViewById(R.id.shareLay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.handleClick(view);
                Context context = ActivitySkip.this;
                // Uses ACTION_SEND with text/plain through a chooser. The message joins the app
                // name with a store link built from the package name.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application "
                        + context.getString(R.string.app_name)
                        + " from - https://play.google.com/store/apps/details?id="
                        + context.getPackageName());
                context.startActivity(Intent.createChooser(intent, "Share Application"));
            }
        });

        findViewById(R.id.moreLay).setOnClickListener(new MoreNavigation(this) {
            @Override
            public void onClick(View view) {
                AppNavigator.handleClick(view);
                // With no apps, a toast shows and no interstitial runs, so the More screen is
                // never opened on an empty list.
                if (AdHostActivity.getInstance(ActivitySkip.this).getApps().size()>0){
                    AdHostActivity.getInstance(ActivitySkip.this).showInterstitial(ActivitySkip.this,new MoreLauncher(this),"",AdHostActivity.clickAdCounter);
                }else{
                    Toast.makeText(ActivitySkip.this,"No Apps Available.",Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.rateLay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.handleClick(v);
                Context context = ActivitySkip.this;
                try {
                    // Tries the market scheme first, so that a store app handles the link.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // no store app installed, fall back to the browser
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
            }
        });

        findViewById(R.id.privacyLay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.handleClick(v);
                // The link comes from a string resource, so it is changed there rather than here.
                AppNavigator.openUrl(ActivitySkip.this,getResources().getString(R.string.privacy_policy_link));
            }
        });
    }

    /**
     * The start button's listener: the host MainLauncher opens the main screen from.
     */
    public abstract static class MainNavigation implements View.OnClickListener {
        /**
         * Abstract, so each use must supply onClick; the constructor only stores the activity for
         * the launcher to use.
         */
        public final ActivitySkip activity;

        public MainNavigation(ActivitySkip activity) {
            this.activity = activity;
        }
    }

    /**
     * The more button's listener: the host MoreLauncher opens the More screen from.
     */
    public abstract static class MoreNavigation implements View.OnClickListener {
        /**
         * Same shape as MainNavigation, used as the host for MoreLauncher.
         */
        public final ActivitySkip activity;

        public MoreNavigation(ActivitySkip activity) {
            this.activity = activity;
        }
    }
}

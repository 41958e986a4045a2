package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.welnerix.livemobile.locationtracker.callerid.R;
import com.welnerix.livemobile.locationtracker.callerid.utils.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's ad manager, one for the app. It holds the ad settings, loads the Google ads they name
 * ("Admob" is the primary platform, "Admob2" the secondary), shows an interstitial in front of
 * forward taps and back presses, and fills the native and banner slots. Where no Google ad is
 * loaded it falls back, as the settings say, to the in-house ads or the Qureka art.
 */
public class AdHostActivity {

    /** Runs once the ad in front of a tap is closed, or at once when none is shown. */
    public interface AdCallback {
        void onAdClosed();
    }

    /** Closes the in-house ad dialog and goes on with the waiting callback. */
    public static class CustomAdCloser implements NativeAdDialog.CloseCallback {
        public final AdHostActivity host;
        public final NativeAdDialog dialog;

        public CustomAdCloser(AdHostActivity host, NativeAdDialog dialog) {
            this.host = host;
            this.dialog = dialog;
        }

        /**
         * The dialog is dismissed and the shared flag cleared before the waiting callback runs, so
         * the tap goes on with no ad dialog marked as showing.
         */
        public void close() {
            dialog.dismiss();
            MyApplication.adDialogShowing = false;
            host.finishAdFlow();
        }
    }

    /**
     * Receives the load of a primary interstitial; a failure moves on to the next id of the
     * primary list until that list is used up.
     */
    public static class PrimaryInterstitialLoadHandler extends InterstitialAdLoadCallback {
        public final AdHostActivity host;
        public final Activity ad;

        public PrimaryInterstitialLoadHandler(AdHostActivity host, Activity ad) {
            this.host = host;
            this.ad = ad;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            // Kept for the next due tap; while it is set, showNextInterstitial loads nothing more
            // for this slot.
            host.interstitialPrimary = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new PrimaryInterstitialCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Cleared first, since showNextInterstitial does nothing while a primary interstitial
            // is held.
            host.interstitialPrimary = null;
            // The next id of the list is tried; an empty one ends the round.
            host.showNextInterstitial(ad, host.getAdId("Admob", "I"));
        }
    }

    /**
     * The same chain over the secondary (Admob2) interstitial ids.
     */
    public static class SecondaryInterstitialLoadHandler extends InterstitialAdLoadCallback {
        public final AdHostActivity host;
        public final Activity ad;

        public SecondaryInterstitialLoadHandler(AdHostActivity host, Activity ad) {
            this.host = host;
            this.ad = ad;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            host.interstitialSecondary = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new SecondaryInterstitialCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Cleared before the next try, since showNextInterstitialSecondary does nothing while
            // one is held.
            host.interstitialSecondary = null;
            host.showNextInterstitialSecondary(ad, host.getAdId("Admob2", "I"));
        }
    }

    /**
     * Rewarded loads follow the same chain over the rewarded id lists.
     */
    public static class PrimaryRewardedLoadHandler extends RewardedAdLoadCallback {
        public final AdHostActivity host;
        public final Activity ad;

        public PrimaryRewardedLoadHandler(AdHostActivity host, Activity ad) {
            this.host = host;
            this.ad = ad;
        }

        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            host.rewardedAdPrimary = rewardedAd;
            rewardedAd.setFullScreenContentCallback(new PrimaryRewardedCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Must be null before the next id is tried; showNextRewarded skips the load otherwise.
            host.rewardedAdPrimary = null;
            host.showNextRewarded(ad, host.getAdId("Admob", "R"));
        }
    }

    public static class SecondaryRewardedLoadHandler extends RewardedAdLoadCallback {
        public final AdHostActivity host;
        public final Activity ad;

        public SecondaryRewardedLoadHandler(AdHostActivity host, Activity ad) {
            this.host = host;
            this.ad = ad;
        }

        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            host.rewardedAdSecondary = rewardedAd;
            rewardedAd.setFullScreenContentCallback(new SecondaryRewardedCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Must be null before the next id is tried; showNextRewardedSecondary skips the load
            // otherwise.
            host.rewardedAdSecondary = null;
            host.showNextRewardedSecondary(ad, host.getAdId("Admob2", "R"));
        }
    }

    // The counter argument of showInterstitial: forward taps and back presses are counted apart.
    public static final int clickAdCounter = 0;
    /**
     * Both values index adCounts, which has two slots; any other counter value makes
     * showInterstitial throw.
     */
    public static final int backAdCounter = 1;

    @SuppressLint("StaticFieldLeak")
    private static AdHostActivity instance;
    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /** The callback of the tap whose ad is on screen; run and cleared by finishAdFlow. */
    public static AdCallback pendingCallback;
    /**
     * Must be set before loadBannerAd(container), which reads the stored banner sequence from it.
     */
    public static SharedPreferences preferences;

    // What the settings response gave (ConnectResultListener fills these).
    public static int adMode, getStartEnabled, startButtonFlag, useSkipFlow, exitAdFlag, bannerAdFlag,
            appOpenDialogFlag, showQurekaButton, qurekaNativeEnabled, qurekaInterFlag, customAdFlag,
            primaryAdMode, secondaryAdMode, bannerShowCount, customAdCount;
    /** An interstitial is due on every Nth forward tap / back press; 0 shows none. */
    public static int clickAdInterval = 1, backAdInterval = 1;
    public static String qurekaUrl = "", appOpenAdId = "", oneSignalId = "";
    public static String[] interstitialAdIds = {}, nativeAdIds = {}, nativeBannerAdIds = {}, bannerAdIds = {},
            rewardedAdIds = {}, secondaryInterstitialAdIds = {}, secondaryNativeAdIds = {},
            secondaryNativeBannerAdIds = {}, secondaryBannerAdIds = {}, secondaryRewardedAdIds = {};
    public static List<AdInfo> adInfoList = new ArrayList<>();
    public static List<NativeAdModel> customAds = new ArrayList<>();
    /** Taps counted since the last ad, per counter. */
    public static int[] adCounts = new int[2];
    /**
     * Shared across slots and advanced before use: from 0 the first art shown is index 1, and
     * after index 4 it wraps to 0.
     */
    public static int qurekaIndex;

    /**
     * Both arrays are indexed by qurekaIndex, taken modulo the length of this one, so they must
     * stay the same length.
     */
    public int[] qurekaRoundImages = {R.drawable.qureka_round1, R.drawable.qureka_round2, R.drawable.qureka_round3,
            R.drawable.qureka_round4, R.drawable.qureka_round5};
    public int[] qurekaInterImages = {R.drawable.qureka_inter1, R.drawable.qureka_inter2, R.drawable.qureka_inter3,
            R.drawable.qureka_inter4, R.drawable.qureka_inter5};

    public String bannerMode, bannerSequenceMode;
    /**
     * Platform names in trying order, rebuilt on each loadBannerAd(container).
     */
    public ArrayList<String> bannerPlatforms = new ArrayList<>();
    /** The place in bannerPlatforms of the banner platform being loaded. */
    public int bannerPlatformIndex;
    /**
     * isLoading is set when a slot starts its own primary native load; refreshAd skips its preload
     * while it is set.
     */
    public boolean adLoading, isLoading;

    public InterstitialAd interstitialPrimary, interstitialSecondary;
    public RewardedAd rewardedAdPrimary, rewardedAdSecondary;
    public boolean failedShowPrimary, failedShowSecondary;
    public boolean dismissedFlag;
    /**
     * The last id each load chain was given, kept even when that load is skipped or the id is
     * empty.
     */
    public String primaryIdI = "", primaryIdR = "", secondaryIdI = "", secondaryIdR = "";

    public NativeAd nativeAd, nativeBannerAd, secondaryNativeBannerAd;
    public boolean nativeAdLoaded, nativeBannerAdLoaded, secondaryNativeBannerAdLoaded, secondaryNativeAdLoaded;
    public ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public ArrayList<NativeAd> nativeAdsPrimary = new ArrayList<>();
    public ArrayList<NativeAd> nativeAdsSecondary = new ArrayList<>();

    /** Position in each id list, by platform and ad type. */
    public final Map<String, Integer> adIdIndex = new HashMap<>();

    /**
     * With a null activity the last remembered activity and context stay in use.
     */
    public static AdHostActivity getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdHostActivity();
        }
        if (activity != null) {
            currentActivity = activity;
            appContext = activity.getApplicationContext();
        }
        return instance;
    }

    // ------------------------------------------------------------------ interstitials

    /**
     * The gate in front of a forward tap or a back press. The callback runs exactly once: at once
     * when no ad is due or none can be shown, otherwise when the ad shown here is closed.
     */
    public void showInterstitial(Activity activity, AdCallback callback, String tag, int counter) {
        // Called for its side effect: the activity becomes currentActivity for the loads started
        // below.
        getInstance(activity);
        // Only one callback is held; a second call before this ad closes replaces the first, which
        // then never runs.
        pendingCallback = callback;
        int interval = counter == backAdCounter ? backAdInterval : clickAdInterval;
        // The count grows even when the interval is 0. With interval 3, taps 1 and 2 go straight
        // on and tap 3 tries an ad; the count is not reset here.
        adCounts[counter]++;
        if (interval <= 0 || adCounts[counter] < interval) {
            finishAdFlow();
            return;
        }
        // A loaded primary ad goes before the secondary one, then the in-house ad, then the Qureka
        // art.
        if (interstitialPrimary != null) {
            interstitialPrimary.show(activity);
        } else if (interstitialSecondary != null) {
            interstitialSecondary.show(activity);
        } else if (customAdFlag == 1 && !customAds.isEmpty()) {
            // Counts are reset before the dialog opens; loadAds then refills the Google slots
            // while it is up.
            onAdFinished(activity);
            showCustomAd(activity);
            loadAds(activity);
        } else if (qurekaInterFlag == 1) {
            onAdFinished(activity);
            showQurekaInterstitial(activity);
            loadAds(activity);
        } else {
            // Nothing to show: ads are asked for again, the count stays due, and the tap goes on.
            loadAds(activity);
            finishAdFlow();
        }
    }

    public void showCustomAd(Activity activity) {
        // The caller ensures customAds isn't empty, as the modulo would divide by zero.
        // customAdCount is not advanced here, only in showCustomBanner.
        NativeAdDialog dialog = new NativeAdDialog(activity, customAds.get(customAdCount % customAds.size()));
        dialog.closeListener = new CustomAdCloser(this, dialog);
        // Not cancelable, so only the close listener ends the dialog, and that listener is what
        // runs the waiting callback.
        dialog.setCancelable(false);
        MyApplication.adDialogShowing = true;
        dialog.show();
    }

    public void showQurekaInterstitial(Activity activity) {
        final QurekaInterstitialDialog dialog = new QurekaInterstitialDialog(activity);
        dialog.closeListener = new QurekaInterstitialDialog.DismissListener() {
            @Override
            public void dismiss() {
                dialog.dismiss();
                MyApplication.adDialogShowing = false;
                finishAdFlow();
            }
        };
        dialog.setCancelable(false);
        MyApplication.adDialogShowing = true;
        dialog.show();
    }

    /** An ad has had its turn (shown, or failed to show): the tap counts start again. */
    public void onAdFinished(Activity activity) {
        // Both counters restart, so an ad shown for a back press also restarts the forward-tap
        // count.
        adCounts[clickAdCounter] = 0;
        adCounts[backAdCounter] = 0;
    }

    /** Ends the ad in front of a tap: the waiting callback runs, once. */
    public void finishAdFlow() {
        // Taken and cleared before it runs: a second call runs nothing, and a callback that starts
        // another showInterstitial keeps the callback it sets.
        AdCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    /** Loads the primary interstitial that the next due tap shows. */
    public void showNextInterstitial(Activity activity, String adUnitId) {
        // The id is stored even when the load below is skipped.
        primaryIdI = adUnitId;
        // At most one loaded ad per slot; an empty id ends the chain without a load.
        if (activity == null || AppUtils.isEmpty(adUnitId) || interstitialPrimary != null) {
            return;
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new PrimaryInterstitialLoadHandler(this, activity));
    }

    public void showNextInterstitialSecondary(Activity activity, String adUnitId) {
        secondaryIdI = adUnitId;
        if (activity == null || AppUtils.isEmpty(adUnitId) || interstitialSecondary != null) {
            return;
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new SecondaryInterstitialLoadHandler(this, activity));
    }

    /** Loads the next primary rewarded ad. */
    public void showNextRewarded(Activity activity, String adUnitId) {
        primaryIdR = adUnitId;
        if (activity == null || AppUtils.isEmpty(adUnitId) || rewardedAdPrimary != null) {
            return;
        }
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new PrimaryRewardedLoadHandler(this, activity));
    }

    public void showNextRewardedSecondary(Activity activity, String adUnitId) {
        secondaryIdR = adUnitId;
        if (activity == null || AppUtils.isEmpty(adUnitId) || rewardedAdSecondary != null) {
            return;
        }
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new SecondaryRewardedLoadHandler(this, activity));
    }

    // ------------------------------------------------------------------ loading

    /** Starts the loads that the settings ask for. */
    public void preloadAds() {
        loadAds(currentActivity);
    }

    /** Loads every ad kind that has ids in the settings and isn't loaded yet, from its first id. */
    public void loadAds(Activity activity) {
        // A null activity starts nothing, as with preloadAds before any getInstance call with an
        // activity.
        if (activity == null) {
            return;
        }
        // Each empty slot restarts from its first id; the load handlers walk on through the list
        // on failure.
        if (interstitialPrimary == null) {
            showNextInterstitial(activity, resolveAdId("Admob", "I", "First"));
        }
        if (interstitialSecondary == null) {
            showNextInterstitialSecondary(activity, resolveAdId("Admob2", "I", "First"));
        }
        if (rewardedAdPrimary == null) {
            showNextRewarded(activity, resolveAdId("Admob", "R", "First"));
        }
        if (rewardedAdSecondary == null) {
            showNextRewardedSecondary(activity, resolveAdId("Admob2", "R", "First"));
        }
        preloadNativeAds(activity);
        preloadNativeBannerAds(activity);
    }

    public String[] adIds(String platform, String type) {
        boolean primary = "Admob".equals(platform);
        switch (type) {
            case "I":
                return primary ? interstitialAdIds : secondaryInterstitialAdIds;
            case "N":
                return primary ? nativeAdIds : secondaryNativeAdIds;
            case "NB":
                return primary ? nativeBannerAdIds : secondaryNativeBannerAdIds;
            case "B":
                return primary ? bannerAdIds : secondaryBannerAdIds;
            // Any type other than I, N, NB and B means rewarded, and any platform but "Admob"
            // means the secondary lists.
            default:
                return primary ? rewardedAdIds : secondaryRewardedAdIds;
        }
    }

    /** The next id of the platform's list for this ad type, or "" when the list is used up. */
    public String getAdId(String platform, String type) {
        String[] ids = adIds(platform, type);
        Integer index = adIdIndex.get(platform + type);
        // With ids {a, b}: the first call gives a (index 0), the next b (1), then "" (2); later
        // calls keep counting and keep giving "".
        int next = index == null ? 0 : index + 1;
        adIdIndex.put(platform + type, next);
        return next < ids.length ? ids[next] : "";
    }

    /** "First" starts the list again from its first id; otherwise the next id is taken. */
    public String resolveAdId(String platform, String type, String position) {
        // Removing the index makes getAdId start at 0 and return the first id, or "" for an empty
        // list.
        if ("First".equals(position)) {
            adIdIndex.remove(platform + type);
        }
        return getAdId(platform, type);
    }

    public void loadNativeAd(Activity activity, String adUnitId) {
        if (activity == null || AppUtils.isEmpty(adUnitId)) {
            return;
        }
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdSaver(this))
                .withAdListener(new AdmobNLoadFailListener(this, activity))
                .build().loadAd(new AdRequest.Builder().build());
    }

    public void loadSecondaryNativeAd(Activity activity, String adUnitId) {
        if (activity == null || AppUtils.isEmpty(adUnitId)) {
            return;
        }
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdCollectorSecondary(this))
                .withAdListener(new AdmobSecondaryNLoadFailListener(this, activity))
                .build().loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeBannerAd(Activity activity, String adUnitId) {
        if (activity == null || AppUtils.isEmpty(adUnitId)) {
            return;
        }
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdHolder(this))
                .withAdListener(new AdmobFailListener(this, activity))
                .build().loadAd(new AdRequest.Builder().build());
    }

    public void loadSecondaryNativeBannerAd(Activity activity, String adUnitId) {
        if (activity == null || AppUtils.isEmpty(adUnitId)) {
            return;
        }
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdStoreListener(this))
                .withAdListener(new AdmobSecondaryFailListener(this, activity))
                .build().loadAd(new AdRequest.Builder().build());
    }

    /** Keeps a native ad of each platform ready for the slots and the exit panels. */
    public void preloadNativeAds(Activity activity) {
        if (nativeAd == null) {
            loadNativeAd(activity, resolveAdId("Admob", "N", "First"));
        }
        // The secondary side is checked by its list, since its loads are appended there.
        if (nativeAdsSecondary.isEmpty()) {
            loadSecondaryNativeAd(activity, resolveAdId("Admob2", "N", "First"));
        }
    }

    public void preloadNativeBannerAds(Activity activity) {
        if (nativeBannerAd == null) {
            loadNativeBannerAd(activity, resolveAdId("Admob", "NB", "First"));
        }
        if (secondaryNativeBannerAd == null) {
            loadSecondaryNativeBannerAd(activity, resolveAdId("Admob2", "NB", "First"));
        }
    }

    /** Loads the next native ad to keep, in the screen on top, unless a slot's load is running. */
    public void refreshAd(Context context) {
        if (!isLoading) {
            preloadNativeAds(currentActivity);
        }
    }

    /** A loaded native ad for the exit panels, or null; the next one is asked for. */
    public NativeAd getNativeAd() {
        // The primary ad is handed out first, then the oldest secondary one; each is handed out
        // once.
        NativeAd ad = null;
        if (nativeAd != null) {
            ad = nativeAd;
            nativeAd = null;
            nativeAdLoaded = false;
        } else if (!nativeAdsSecondary.isEmpty()) {
            ad = nativeAdsSecondary.remove(0);
        }
        preloadNativeAds(currentActivity);
        return ad;
    }

    /** The promoted apps from the settings. */
    public List<AdInfo> getApps() {
        return adInfoList;
    }

    // ------------------------------------------------------------------ slots

    /** Fills a native slot with a native ad, else with the fallback the settings allow. */
    public void loadNativeAd(ViewGroup container) {
        if (container == null) {
            return;
        }
        // Hidden until an ad or the fallback is put in.
        container.setVisibility(View.GONE);
        // Both lists are reset to their first id here, which also restarts any load chain counting
        // through them.
        String primaryId = resolveAdId("Admob", "N", "First");
        String secondaryId = resolveAdId("Admob2", "N", "First");
        if (nativeAd != null) {
            // The preloaded ad goes into this slot only and is cleared, then a new one is asked
            // for.
            new NativeAdRenderer(currentActivity).renderNativeAd(nativeAd, container);
            nativeAd = null;
            nativeAdLoaded = false;
            preloadNativeAds(currentActivity);
        } else if (!primaryId.isEmpty()) {
            isLoading = true;
            new AdLoader.Builder(currentActivity, primaryId)
                    .forNativeAd(new NativeAdInflateListener(this, container))
                    .withAdListener(new NativeAdFailListener(this, container))
                    .build().loadAd(new AdRequest.Builder().build());
        } else if (!secondaryId.isEmpty()) {
            // The secondary id is tried only when the primary list is empty.
            new AdLoader.Builder(currentActivity, secondaryId)
                    .forNativeAd(new NativeAdAdmobListener3(this, container))
                    .withAdListener(new SecondaryNativeAdFailListener(this, container))
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            showNativeAdFallback(container);
        }
    }

    /** Fills a banner-sized slot with a native banner ad, else with the fallback. */
    public void loadNativeBanner(ViewGroup container) {
        if (container == null) {
            return;
        }
        container.setVisibility(View.GONE);
        String primaryId = resolveAdId("Admob", "NB", "First");
        String secondaryId = resolveAdId("Admob2", "NB", "First");
        if (nativeBannerAd != null) {
            new NativeAdRenderer(currentActivity).renderBannerAd(nativeBannerAd, container);
            nativeBannerAd = null;
            nativeBannerAdLoaded = false;
            preloadNativeBannerAds(currentActivity);
        } else if (secondaryNativeBannerAd != null) {
            // A preloaded secondary native banner is used before any new load is started.
            new NativeAdRenderer(currentActivity).renderBannerAd(secondaryNativeBannerAd, container);
            secondaryNativeBannerAd = null;
            secondaryNativeBannerAdLoaded = false;
            preloadNativeBannerAds(currentActivity);
        } else if (!primaryId.isEmpty()) {
            new AdLoader.Builder(currentActivity, primaryId)
                    .forNativeAd(new NativeAdAdmobListener(this, container))
                    .withAdListener(new BannerAdFailListener(this, container))
                    .build().loadAd(new AdRequest.Builder().build());
        } else if (!secondaryId.isEmpty()) {
            new AdLoader.Builder(currentActivity, secondaryId)
                    .forNativeAd(new NativeAdAdmobListener2(this, container))
                    .withAdListener(new BannerAdFailListener(this, container))
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            showNativeAdFallback(container);
        }
    }

    /**
     * Fills a banner slot with a Google banner, trying the platforms in turn, else the fallback:
     * those of the stored banner sequence, or Admob then Admob2. With banners off the slot stays hidden.
     */
    public void loadBannerAd(ViewGroup container) {
        if (bannerAdFlag == 0) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        // A stored sequence such as "Admob2,Admob" tries Admob2 first; names are not trimmed, so "
        // Admob" would yield no id and move on.
        String sequence = preferences.getString("app_adPlatformSequenceBanner", "");
        bannerPlatforms = new ArrayList<>(Arrays.asList((sequence.isEmpty() ? "Admob,Admob2" : sequence).split(",")));
        loadBannerAd(0, bannerPlatforms.get(0), container);
    }

    /** Loads a banner of the platform ("Admob" or "Admob2") into the container. */
    public void loadBannerAd(String platform, ViewGroup container) {
        // A platform not in bannerPlatforms gives index -1; loadAlternateBanner then computes 0,
        // fails the next > 0 test and shows the fallback.
        loadBannerAd(bannerPlatforms.indexOf(platform), platform, container);
    }

    /** Loads the banner of the platform at that place of bannerPlatforms, kept for the next try. */
    public void loadBannerAd(int index, String platform, ViewGroup container) {
        if (container == null) {
            return;
        }
        // Stored before the load so loadAlternateBanner steps on from this place.
        bannerPlatformIndex = index;
        // Any other platform name yields no id and moves on to the next platform.
        String adUnitId = "Admob".equals(platform) || "Admob2".equals(platform)
                ? resolveAdId(platform, "B", "First") : "";
        if (adUnitId.isEmpty()) {
            loadAlternateBanner(this, container);
            return;
        }
        AdView adView = new AdView(container.getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new BannerLoadListener(this, container, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** The banner platform failed: the next one of bannerPlatforms is tried, else the fallback. */
    public static void loadAlternateBanner(AdHostActivity host, ViewGroup container) {
        int next = host.bannerPlatformIndex + 1;
        // With two platforms: a failure at index 0 tries index 1, and a failure at index 1 gives 2
        // and the fallback.
        if (next > 0 && next < host.bannerPlatforms.size()) {
            host.loadBannerAd(next, host.bannerPlatforms.get(next), container);
        } else {
            host.showNativeAdFallback(container);
        }
    }

    /** No Google ad for the slot: an in-house ad or the Qureka art, as the settings allow. */
    public void showNativeAdFallback(ViewGroup container) {
        if (customAdFlag == 1 && !customAds.isEmpty()) {
            showCustomBanner(container);
        } else {
            showFallbackAd(container);
        }
    }

    /** Shows an in-house ad in the slot. */
    public void showCustomBanner(ViewGroup container) {
        // Guards the modulo below against an empty list.
        if (customAds.isEmpty()) {
            showFallbackAd(container);
            return;
        }
        // With 3 ads and customAdCount 4, ad 1 is shown and the count becomes 5, so the next slot
        // gets ad 2.
        NativeAdModel model = customAds.get(customAdCount % customAds.size());
        customAdCount++;
        Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.ads_nativ_banner_admob, container, false);
        NativeAdView adView = view.findViewById(R.id.uadview);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(model.title);
        ((TextView) adView.findViewById(R.id.ad_body)).setText(model.socialContext);
        ((TextView) adView.findViewById(R.id.ad_advertiser)).setText(model.downloads);
        adView.findViewById(R.id.ad_stars).setVisibility(View.GONE);
        adView.findViewById(R.id.ad_call_to_action).setOnClickListener(new AdClickListener(this, model));
        // Old content goes first so the slot holds one view.
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
        // The view is shown before its icon loads; ImageLoadListener2 gets the outcome.
        Glide.with(context).load(model.iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new ImageLoadListener2(this, container))
                .into((ImageView) adView.findViewById(R.id.ad_app_icon));
    }

    /** Shows the Qureka art in the slot when the settings allow it; otherwise the slot is hidden. */
    public void showFallbackAd(ViewGroup container) {
        // Emptied even when the slot is then hidden, so no earlier ad stays in it.
        container.removeAllViews();
        if (qurekaNativeEnabled != 1) {
            container.setVisibility(View.GONE);
            return;
        }
        qurekaIndex = (qurekaIndex + 1) % qurekaRoundImages.length;
        Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.qureka_native, container, false);
        ((ImageView) view.findViewById(R.id.gif_inter_round)).setImageResource(qurekaRoundImages[qurekaIndex]);
        ((ImageView) view.findViewById(R.id.qurekaAds)).setImageResource(qurekaInterImages[qurekaIndex]);
        ((ImageView) view.findViewById(R.id.qurekaAds1)).setImageResource(qurekaInterImages[qurekaIndex]);
        view.findViewById(R.id.qurekaAdsPlay).setOnClickListener(new AdRetryClickListener(this));
        view.findViewById(R.id.qurekaAdLayout).setOnClickListener(new AdRetryClickListener(this));
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    /** A tap on the Qureka art opens the Qureka link. */
    public static void handleAdClick(AdHostActivity owner, Activity activity) {
        QurekaInterstitialDialog.openChromeTab(null, activity);
    }
}

/*
 * Handles the settings server's answer on the splash screen: it parses the JSON, stops on a
 * non-success status, and copies the settings into AdHostActivity's static fields and the
 * preferences. An update link with a higher version code, or a redirect link, goes to the
 * ServerCallback and ends the flow; extra_data is passed on without ending it. Last, it removes
 * the splash's pending check runnable and either waits for a network through NetworkCheckRunnable,
 * when the server requires one and none is up, or goes on through AppOpenCallback.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.Response;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class ConnectResultListener implements Response.Listener<String> {
    public final TextView textView;
    public final Activity hostActivity;
    public final Dialog dialog;
    public final ADS_SplashActivity splashActivity;
    public final ServerCallback serverCallback;
    /**
     * Kept on the listener, which is handed to AppOpenCallback and NetworkCheckRunnable.
     */
    public final boolean appOpenAdStatus;
    public final String appOpenAdId;
    public final int versionCode;

    /**
     * Editor for the splash preferences; readSettings writes only need_internet through it.
     */
    public final SharedPreferences.Editor prefsEditor;

    public ConnectResultListener(ADS_SplashActivity splashActivity, SharedPreferences.Editor prefsEditor, Activity hostActivity, Dialog dialog, final TextView textView, ServerCallback serverCallback, boolean appOpenAdStatus, String appOpenAdId, int versionCode) {
        this.splashActivity = splashActivity;
        this.prefsEditor = prefsEditor;
        this.hostActivity = hostActivity;
        this.dialog = dialog;
        this.textView = textView;
        this.serverCallback = serverCallback;
        this.appOpenAdStatus = appOpenAdStatus;
        this.appOpenAdId = appOpenAdId;
        this.versionCode = versionCode;
    }

    @Override
    public void onResponse(String response) {
        JSONObject settings;
        try {
            // A body that is not JSON goes to onError with the dialog still showing, since dismiss
            // comes later.
            settings = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            serverCallback.onError(e.getMessage());
            return;
        }

        dialog.dismiss();
        // The status must be exactly "success"; a missing status reads as "" and fails.
        if (!"success".equals(settings.optString("status"))) {
            serverCallback.onError(settings.optString("message"));
            return;
        }
        // Settings are stored before the update and redirect checks, so they are in place even
        // when the flow stops there.
        readSettings(settings);
        // A newer version code than this app's on the server asks for an update.
        if (!settings.optString("update_link").isEmpty() && settings.optInt("update_version_code") > versionCode) {
            // Example: update_version_code 12 against versionCode 10 sends the link to onError;
            // equal codes, or a missing code read as 0, let the flow go on.
            serverCallback.onError(settings.optString("update_link"));
            return;
        }
        if (!settings.optString("redirect_link").isEmpty()) {
            // A redirect ends the flow here through onMessage.
            serverCallback.onMessage(settings.optString("redirect_link"));
            return;
        }
        if (settings.optJSONObject("extra_data") != null) {
            // Passing extra_data does not stop the flow.
            serverCallback.onJson(settings.optJSONObject("extra_data"));
        }

        // The settings are in: the retry button now goes on instead of restarting the splash.
        splashActivity.handler.removeCallbacks(splashActivity.checkRunnable);
        // Clears the splash's static connection-check flag before deciding how to go on.
        ADS_SplashActivity.connectionCheckEnabled = false;
        // A missing need_internet reads as false, so the flow goes on without a network unless the
        // server asks for one.
        if (settings.optBoolean("need_internet") && !splashActivity.isNetworkAvailable()) {
            // Stored as checkRunnable so a later removeCallbacks on that field can cancel it.
            splashActivity.checkRunnable = new NetworkCheckRunnable(this);
            splashActivity.handler.post(splashActivity.checkRunnable);
            return;
        }
        new AppOpenCallback(this).onSuccess();
    }

    /** Puts the answer's settings into AdHostActivity and the preferences that the app reads. */
    public void readSettings(JSONObject settings) {
        // The editor comes from the caller, so apply() also writes any other edits pending on it,
        // asynchronously.
        prefsEditor.putBoolean("need_internet", settings.optBoolean("need_internet")).apply();
        // Missing fields are stored as false, "" or 0 through the opt getters.
        AdHostActivity.preferences.edit()
                .putBoolean("app_AppOpenAdStatus", settings.optBoolean("app_open_status"))
                .putString("AppOpenID", settings.optString("app_open_id"))
                .putInt("app_howShowAdBanner", settings.optInt("how_show_ad_banner"))
                .putString("app_adPlatformSequenceBanner", settings.optString("ad_platform_sequence_banner"))
                .putString("app_alernateAdShowBanner", settings.optString("alternate_ad_show_banner"))
                .apply();
        // Each static field is overwritten, so a key missing from the answer resets it to "" or 0
        // instead of keeping an older value.
        AdHostActivity.appOpenAdId = settings.optString("app_open_id");
        AdHostActivity.oneSignalId = settings.optString("onesignal_id");
        AdHostActivity.qurekaUrl = settings.optString("qureka_url");
        AdHostActivity.adMode = settings.optInt("ad_mode");
        AdHostActivity.getStartEnabled = settings.optInt("get_start_enabled");
        AdHostActivity.startButtonFlag = settings.optInt("start_button_flag");
        AdHostActivity.useSkipFlow = settings.optInt("use_skip_flow");
        AdHostActivity.exitAdFlag = settings.optInt("exit_ad_flag");
        AdHostActivity.bannerAdFlag = settings.optInt("banner_ad_flag");
        AdHostActivity.appOpenDialogFlag = settings.optInt("app_open_dialog_flag");
        AdHostActivity.showQurekaButton = settings.optInt("show_qureka_button");
        AdHostActivity.qurekaNativeEnabled = settings.optInt("qureka_native_enabled");
        AdHostActivity.qurekaInterFlag = settings.optInt("qureka_inter_flag");
        AdHostActivity.customAdFlag = settings.optInt("custom_ad_flag");
        AdHostActivity.customAdCount = settings.optInt("custom_ad_count");
        AdHostActivity.bannerShowCount = settings.optInt("banner_show_count");
        AdHostActivity.primaryAdMode = settings.optInt("primary_ad_mode");
        AdHostActivity.secondaryAdMode = settings.optInt("secondary_ad_mode");
        AdHostActivity.clickAdInterval = settings.optInt("click_ad_interval");
        AdHostActivity.backAdInterval = settings.optInt("back_ad_interval");

        // A missing platform object becomes an empty one, so ids() returns empty arrays for it.
        JSONObject admob = settings.optJSONObject("admob") != null ? settings.optJSONObject("admob") : new JSONObject();
        JSONObject admob2 = settings.optJSONObject("admob2") != null ? settings.optJSONObject("admob2") : new JSONObject();
        AdHostActivity.interstitialAdIds = ids(admob, "interstitial");
        AdHostActivity.nativeAdIds = ids(admob, "native");
        AdHostActivity.nativeBannerAdIds = ids(admob, "native_banner");
        AdHostActivity.bannerAdIds = ids(admob, "banner");
        AdHostActivity.rewardedAdIds = ids(admob, "rewarded");
        AdHostActivity.secondaryInterstitialAdIds = ids(admob2, "interstitial");
        AdHostActivity.secondaryNativeAdIds = ids(admob2, "native");
        AdHostActivity.secondaryNativeBannerAdIds = ids(admob2, "native_banner");
        AdHostActivity.secondaryBannerAdIds = ids(admob2, "banner");
        AdHostActivity.secondaryRewardedAdIds = ids(admob2, "rewarded");

        // Both lists are replaced, not appended to, so each answer fully defines them.
        AdHostActivity.adInfoList = new ArrayList<>();
        JSONArray apps = settings.optJSONArray("apps") != null ? settings.optJSONArray("apps") : new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.optJSONObject(i);
            // The last two AdInfo arguments are always empty strings here.
            AdHostActivity.adInfoList.add(new AdInfo(app.optString("icon"), app.optString("title"),
                    app.optString("link"), "", ""));
        }
        AdHostActivity.customAds = new ArrayList<>();
        JSONArray customAds = settings.optJSONArray("custom_ads") != null ? settings.optJSONArray("custom_ads") : new JSONArray();
        for (int i = 0; i < customAds.length(); i++) {
            JSONObject ad = customAds.optJSONObject(i);
            AdHostActivity.customAds.add(new NativeAdModel(ad.optString("icon"), ad.optString("media"),
                    ad.optString("title"), ad.optString("social_context"), ad.optString("rating"),
                    ad.optString("downloads"), ad.optString("link")));
        }
    }

    /**
     * Reads platform[kind] as strings in order; a missing or non-array value gives a zero-length
     * array, and numbers become text, so {"banner":["a",5]} gives {"a","5"}.
     */
    public static String[] ids(JSONObject platform, String kind) {
        JSONArray list = platform.optJSONArray(kind) != null ? platform.optJSONArray(kind) : new JSONArray();
        String[] ids = new String[list.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.optString(i);
        }
        return ids;
    }

}

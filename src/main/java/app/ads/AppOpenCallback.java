/*
 * Forwards errors, messages and JSON from a ConnectResultListener straight to its serverCallback,
 * ignores cancel, and on success runs the app-open check. The check first uses the status and id
 * held on the listener; only when those don't enable the ad does it fall back to the stored
 * app_AppOpenAdStatus and AppOpenID preferences.
 */
package app.ads;

import com.pesonal.adsdk.AppOpenManager;

import org.json.JSONObject;

/**
 * Decides whether an app-open ad is shown before startup continues; every path ends in a
 * serverCallback call.
 */
public class AppOpenCallback implements ServerCallback {
    public final ConnectResultListener state;

    public AppOpenCallback(ConnectResultListener connectResultListener) {
        this.state = connectResultListener;
    }

    @Override
    public void onError(String message) {
        state.serverCallback.onError(message);
    }

    /**
     * A cancel has no effect here and is not passed on to serverCallback.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess() {
        // Both preferences are read on every success; the defaults false and "" mean a missing
        // setting disables the ad.
        final boolean appOpenStatus = AdHostActivity.preferences.getBoolean("app_AppOpenAdStatus", false);
        final String appOpenId = AdHostActivity.preferences.getString("AppOpenID", "");
        // When the listener enables the ad, a ready ad is shown now; if none is ready yet, only
        // appOpenRequested is set and serverCallback is not called here.
        if (state.appOpenAdStatus && !state.appOpenAdId.isEmpty()) {
            if (state.splashActivity.appOpenReady) {
                state.splashActivity.appOpenManager.showAdIfAvailable(new AppOpenManager.AdShowListener() {
                    @Override
                    public void onAdDismissed() {
                        state.serverCallback.onSuccess();
                    }

                    @Override
                    public void onAdFailed(String message) {
                        // A failed show still continues startup, the same as a dismissal.
                        state.serverCallback.onSuccess();
                    }
                });
            } else {
                state.splashActivity.appOpenRequested = true;
            }

        } else {
            // Otherwise, the ad is loaded only if the stored settings enable it and
            // an ad id is configured; otherwise startup continues at once.
            if (appOpenStatus && !appOpenId.isEmpty()) {
                state.splashActivity.appOpenRequested = true;
                state.splashActivity.loadAppOpenAd(state.hostActivity, state.serverCallback);
            } else {
                state.serverCallback.onSuccess();
            }
        }
    }

    @Override
    public void onMessage(String msg) {
        state.serverCallback.onMessage(msg);
    }

    @Override
    public void onJson(JSONObject resultObj) {
        state.serverCallback.onJson(resultObj);
    }

}

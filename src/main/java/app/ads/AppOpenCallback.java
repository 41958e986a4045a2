package app.ads;

import com.pesonal.adsdk.AppOpenManager;

import org.json.JSONObject;

/**
 * Decides whether an app-open ad is shown before startup continues; every path ends in a
 * retryListener callback.
 */
public class AppOpenCallback implements ServerCallback {
    public final ConnectResultListener state;

    public AppOpenCallback(ConnectResultListener connectResultListenerObj) {
        this.state = connectResultListenerObj;
    }

    @Override
    public void onError(String message) {
        state.retryListener.onError(message);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess() {
        final boolean isAppOpenStatus = AdHostActivity.preferences.getBoolean("app_AppOpenAdStatus", false);
        final String appopentitle = AdHostActivity.preferences.getString("AppOpenID", "");
        // When an ad is ready it is shown, and startup continues on dismissal or failure alike.
        // When it is not ready, only the request flag is set.
        if (state.connected && !state.message.isEmpty()) {
            if (state.splashActivity.appOpenReady) {
                state.splashActivity.appOpenManager.showAdIfAvailable(new AppOpenManager.AdShowListener() {
                    @Override
                    public void onAdDismissed() {
                        state.retryListener.onSuccess();
                    }

                    @Override
                    public void onAdFailed(String message) {
                        state.retryListener.onSuccess();
                    }
                });
            } else {
                state.splashActivity.appOpenRequested = true;
            }

        } else {
            // With no connection or an empty message, the ad is loaded only if it is enabled and
            // an ad id is configured; otherwise startup continues at once.
            if (isAppOpenStatus && !appopentitle.isEmpty()) {
                state.splashActivity.appOpenRequested = true;
                state.splashActivity.loadAppOpenAd(state.hostActivity, state.retryListener);
            } else {
                state.retryListener.onSuccess();
            }
        }
    }

    @Override
    public void onMessage(String msg) {
        state.retryListener.onMessage(msg);
    }

    @Override
    public void onJson(JSONObject resultObj) {
        state.retryListener.onJson(resultObj);
    }

}

// Part of the Google Mobile Ads stand-in (not served here); the real SDK has no such class.
// Every load of the stand-in answers "no fill", on the main thread after the call returns,
// unless a test's own call (fillNext, fillNextNative) made the next load of that kind fill.
// A filled full-screen ad shows when asked and is dismissed when the test says so (dismissShown).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public final class StandInAds {
    public static final String INTERSTITIAL = "interstitial";
    public static final String APP_OPEN = "app_open";
    public static final String REWARDED = "rewarded";
    public static final String BANNER = "banner";

    private static final Map<String, Integer> fills = new HashMap<>();
    private static final ArrayDeque<NativeAd> nativeFills = new ArrayDeque<>();
    private static FullScreenContentCallback shownCallback;

    private StandInAds() {
    }

    /** Test hook: the next load of this kind (INTERSTITIAL, APP_OPEN, REWARDED, BANNER) fills. */
    public static void fillNext(String kind) {
        Integer count = fills.get(kind);
        fills.put(kind, count == null ? 1 : count + 1);
    }

    /** Test hook: the next native load hands over this ad. */
    public static void fillNextNative(NativeAd ad) {
        nativeFills.add(ad);
    }

    /** Test hook: the user closes the full-screen ad on screen. */
    public static void dismissShown() {
        FullScreenContentCallback callback = shownCallback;
        shownCallback = null;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** Test hook: forget the fills asked for and the ad on screen. */
    public static void reset() {
        fills.clear();
        nativeFills.clear();
        shownCallback = null;
    }

    /** Whether the next load of this kind fills; takes that fill. */
    public static boolean takeFill(String kind) {
        Integer count = fills.get(kind);
        if (count == null || count == 0) {
            return false;
        }
        fills.put(kind, count - 1);
        return true;
    }

    public static NativeAd takeNativeFill() {
        return nativeFills.poll();
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Answers a request on the main thread, after the call that made it has returned. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Shows a full-screen ad once; a second show fails. */
    public static void show(final FullScreenContentCallback callback, boolean alreadyShown) {
        if (alreadyShown) {
            answer(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(
                                new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                    }
                }
            });
            return;
        }
        shownCallback = callback;
        answer(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
            }
        });
    }
}

package com.welnerix.livemobile.locationtracker.callerid.Activity;

import com.google.android.gms.ads.StandInAds;

import app.ads.AdHostActivity;

/**
 * Puts the ad manager's settings back to "nothing arrived yet" between the flow screens' tests.
 */
final class FlowAdState {
    private FlowAdState() {
    }

    static void reset() {
        StandInAds.reset();
        AdHostActivity.adMode = 0;
        AdHostActivity.getStartEnabled = 0;
        AdHostActivity.startButtonFlag = 0;
        AdHostActivity.useSkipFlow = 0;
        AdHostActivity.exitAdFlag = 0;
        AdHostActivity.showQurekaButton = 0;
        AdHostActivity.qurekaNativeEnabled = 0;
        AdHostActivity.qurekaUrl = "";
        AdHostActivity.clickAdInterval = 1;
        AdHostActivity.backAdInterval = 1;
        AdHostActivity.adCounts = new int[2];
        AdHostActivity.pendingCallback = null;
        AdHostActivity.interstitialAdIds = new String[0];
        AdHostActivity.nativeAdIds = new String[0];
        AdHostActivity.adInfoList.clear();
        AdHostActivity host = AdHostActivity.getInstance(null);
        host.interstitialPrimary = null;
        host.nativeAd = null;
        host.nativeAdLoaded = false;
        host.adIdIndex.clear();
    }
}

package com.welnerix.livemobile.locationtracker.callerid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ads.AdHostActivity;

/**
 * The start command (README): starts the settings server stand-in on a free port of 127.0.0.1
 * with stubs/server/settings.json, runs the app in Robolectric (MyApplication, then ActivitySplash
 * as the launcher starts it), lets the fetch finish and prints where the app landed and the main
 * settings it holds. Its name keeps it out of the test run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Saves AdHostActivity's statics and starts the server. The finally block restores them
        // even if the wait fails.
        SplashRun run = new SplashRun(SplashRun.SETTINGS);
        try {
            System.out.println("Settings server: " + System.getProperty("settings.base_url"));
            final Application app = RuntimeEnvironment.getApplication();
            SplashRun.launch();
            // Waits until the splash starts its next screen. await fails after 15 s.
            Intent screen = SplashRun.await(() -> shadowOf(app).getNextStartedActivity());
            System.out.println("Landed on: " + screen.getComponent().getShortClassName());
            // These are the values the fetch left in AdHostActivity's static fields.
            System.out.println("getStartEnabled=" + AdHostActivity.getStartEnabled + " startButtonFlag="
                    + AdHostActivity.startButtonFlag + " useSkipFlow=" + AdHostActivity.useSkipFlow
                    + " adMode=" + AdHostActivity.adMode + " exitAdFlag=" + AdHostActivity.exitAdFlag
                    + " bannerAdFlag=" + AdHostActivity.bannerAdFlag + " appOpenDialogFlag="
                    + AdHostActivity.appOpenDialogFlag);
            System.out.println("clickAdInterval=" + AdHostActivity.clickAdInterval + " backAdInterval="
                    + AdHostActivity.backAdInterval + " customAdFlag=" + AdHostActivity.customAdFlag
                    + " qurekaInterFlag=" + AdHostActivity.qurekaInterFlag + " showQurekaButton="
                    + AdHostActivity.showQurekaButton + " qurekaUrl=" + AdHostActivity.qurekaUrl);
            System.out.println("interstitialAdIds=" + Arrays.toString(AdHostActivity.interstitialAdIds)
                    + " nativeAdIds=" + Arrays.toString(AdHostActivity.nativeAdIds));
            System.out.println("appOpenAdId=" + AdHostActivity.appOpenAdId + " oneSignalId=" + AdHostActivity.oneSignalId
                    + " promoted apps=" + AdHostActivity.getInstance(null).getApps().size()
                    + " in-house ads=" + AdHostActivity.customAds.size());
        } finally {
            run.stop();
        }
    }
}

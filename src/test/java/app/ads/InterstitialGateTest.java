/*
 * Drives the tap gate, AdHostActivity.showInterstitial, and the back press of ActivityCallerInfo
 * through each branch. The branches are: not yet due; due with a loaded interstitial; due with no
 * ad but a Qureka or in-house fallback dialog; and due with nothing to show. Each test counts the
 * callback's runs and checks whether the loaded ad is kept or used. Where an ad or dialog shows,
 * the callback must not run until it closes.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.StandInAds;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityCallerInfo;
import com.welnerix.livemobile.locationtracker.callerid.R;
import com.welnerix.livemobile.locationtracker.callerid.utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The gate in front of taps: its callback runs exactly once, whichever way the tap goes. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialGateTest {
    private ActivityCallerInfo screen;
    private AdHostActivity host;
    /**
     * A one-element array that the countRuns lambda increments; tests read runs[0] to see how many
     * times the gate let the tap through.
     */
    private final int[] runs = new int[1];
    private final AdHostActivity.AdCallback countRuns = () -> runs[0]++;

    @Before
    public void setUp() {
        AdState.reset();
        screen = Robolectric.buildActivity(ActivityCallerInfo.class).setup().get();
        // The host is fetched with this test's screen after setup(), so it works with the activity
        // the tests tap on.
        host = AdHostActivity.getInstance(screen);
    }

    @After
    public void tearDown() {
        AdState.reset();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the host one interstitial id, makes the next interstitial load fill, and idles the
     * looper so the load finishes before the test taps.
     */
    private void loadFilledInterstitial() {
        AdHostActivity.interstitialAdIds = new String[]{"inter-1"};
        StandInAds.fillNext(StandInAds.INTERSTITIAL);
        host.preloadAds();
        idle();
        assertNotNull(host.interstitialPrimary);
    }

    @Test
    public void notYetDueRunsAtOnceAndKeepsTheAd() {
        loadFilledInterstitial();
        // With an interval of 2, the first back press is not due, so the screen finishes at once
        // and the loaded ad stays for later.
        AdHostActivity.backAdInterval = 2;
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertNotNull(host.interstitialPrimary);
        // Forward taps are counted apart from back presses.
        AdHostActivity.clickAdInterval = 2;
        // The first forward tap with clickAdInterval 2 is not due either, even after the back
        // press, so the callback runs before showInterstitial returns.
        host.showInterstitial(screen, countRuns, "", AdHostActivity.clickAdCounter);
        assertEquals(1, runs[0]);
        assertNotNull(host.interstitialPrimary);
    }

    @Test
    public void dueWithALoadedAdWaitsForTheDismissal() {
        loadFilledInterstitial();
        host.showInterstitial(screen, countRuns, "", AdHostActivity.clickAdCounter);
        idle();
        // A due tap with a loaded ad shows it and clears interstitialPrimary; the callback waits
        // until StandInAds.dismissShown closes the shown ad.
        assertNull(host.interstitialPrimary);
        assertEquals(0, runs[0]);
        StandInAds.dismissShown();
        idle();
        assertEquals(1, runs[0]);
        // The next tap is due again, but the next load had no fill: it goes on at once.
        host.showInterstitial(screen, countRuns, "", AdHostActivity.clickAdCounter);
        assertEquals(2, runs[0]);
    }

    @Test
    public void dueWithNoAdAndQurekaFallbackRunsWhenTheDialogCloses() {
        AdHostActivity.qurekaInterFlag = 1;
        host.showInterstitial(screen, countRuns, "", AdHostActivity.clickAdCounter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QurekaInterstitialDialog);
        assertTrue(dialog.isShowing());
        // adDialogShowing stays true while the fallback dialog is up; the app-open test uses this
        // flag to keep its own dialog away.
        assertTrue(MyApplication.adDialogShowing);
        assertEquals(0, runs[0]);
        dialog.findViewById(R.id.qurekaAdsClose).performClick();
        assertEquals(1, runs[0]);
        assertFalse(dialog.isShowing());
        assertFalse(MyApplication.adDialogShowing);
    }

    @Test
    public void dueWithNoAdAndInHouseFallbackRunsOnceWhenClosed() {
        AdHostActivity.customAdFlag = 1;
        // Of the NativeAdModel arguments, only the third, the title, is checked below.
        AdHostActivity.customAds.add(new NativeAdModel("", "", "Torch Pro", "10k users", "4.5", "1M+",
                "com.example.torch"));
        host.showInterstitial(screen, countRuns, "", AdHostActivity.clickAdCounter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NativeAdDialog);
        assertEquals("Torch Pro", ((TextView) dialog.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(0, runs[0]);
        // The close view is clicked twice to check that a second click does not run the callback
        // again.
        dialog.findViewById(R.id.ImgClose).performClick();
        dialog.findViewById(R.id.ImgClose).performClick();
        assertEquals(1, runs[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dueWithNoAdAndNoFallbackRunsAtOnce() {
        AdHostActivity.interstitialAdIds = new String[]{"inter-1"};
        // An id is set but no fill is queued and no fallback is enabled, so the due back press
        // finds no ad and finishes the screen with no dialog.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // No fill: the load it asked for ends with no ad and no dialog.
        idle();
        assertNull(host.interstitialPrimary);
        assertNull(ShadowDialog.getLatestDialog());
    }
}

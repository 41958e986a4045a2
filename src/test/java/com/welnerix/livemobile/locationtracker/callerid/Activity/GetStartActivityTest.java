package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.welnerix.livemobile.locationtracker.callerid.R;

import app.ads.AdState;
import app.ads.AdHostActivity;
import app.ads.AdInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * AdHostActivity's static settings choose which start button, grid and exit panel appear.
 */
@RunWith(RobolectricTestRunner.class)
public class GetStartActivityTest {

    @Before
    @After
    public void reset() {
        AdState.reset();
    }

    /**
     * Returns the class name of the next started screen, or null if nothing started.
     */
    private static String nextScreen(GetStartActivity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void startButtonsOpenTheIntroAndTheGridShowsThePromotedApps() {
        // One promoted app shows the grid with a single item. With an empty list the grid is
        // hidden.
        AdHostActivity.adInfoList.add(new AdInfo("", "Maps", "com.example.maps", "", ""));
        GetStartActivity screen = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        // With startButtonFlag 0, llGetStart is the live button and llGetStart1 is hidden. Flag 1
        // swaps them.
        assertEquals(View.GONE, screen.findViewById(R.id.llGetStart1).getVisibility());
        RecyclerView grid = screen.findViewById(R.id.adsRecycler);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());
        screen.findViewById(R.id.llGetStart).performClick();
        assertEquals(ActivityIntro.class.getName(), nextScreen(screen));

        AdHostActivity.adInfoList.clear();
        AdHostActivity.startButtonFlag = 1;
        screen = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.adsRecycler).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llGetStart).getVisibility());
        screen.findViewById(R.id.llGetStart1).performClick();
        assertEquals(ActivityIntro.class.getName(), nextScreen(screen));
    }

    @Test
    public void aFinishedIntroIsNotShownAgain() {
        // With "done" set in the default preferences, start skips the intro and opens
        // ActivityStart. It opens ActivitySkip when useSkipFlow is 1 and the llGetStart1 button is
        // used.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("done", true).commit();
        GetStartActivity screen = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        screen.findViewById(R.id.llGetStart).performClick();
        assertEquals(ActivityStart.class.getName(), nextScreen(screen));

        AdHostActivity.useSkipFlow = 1;
        AdHostActivity.startButtonFlag = 1;
        screen = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        screen.findViewById(R.id.llGetStart1).performClick();
        assertEquals(ActivitySkip.class.getName(), nextScreen(screen));
    }

    @Test
    public void backTogglesTheExitPanelWhoseExitButtonLeavesTheApp() {
        GetStartActivity screen = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        View panel = screen.findViewById(R.id.ll_exit);
        // The first back opens the exit panel with its ad label. The second closes it without
        // leaving the screen.
        screen.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tv_ad).getVisibility());
        screen.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertNull(nextScreen(screen));

        // Exit closes the panel and starts ActivityExit.
        screen.onBackPressed();
        panel.findViewById(R.id.tvExit).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(ActivityExit.class.getName(), nextScreen(screen));
    }

    @Test
    public void panelShowsTheQurekaArtWhenOnAndALoadedNativeAdFirst() {
        // qurekaNativeEnabled and qurekaUrl control the art shown in the panel. adMode and
        // nativeAdIds let native ads be requested.
        AdHostActivity.qurekaNativeEnabled = 1;
        AdHostActivity.qurekaUrl = "https://quiz.example/play";
        AdHostActivity.adMode = 1;
        AdHostActivity.nativeAdIds = new String[]{"native-1"};
        GetStartActivity screen = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        // Work posted during setup runs before the native ad is queued.
        shadowOf(Looper.getMainLooper()).idle();
        StandInAds.fillNextNative(new NativeAd("Quiz time", null, "Play now", null, null, null, null));

        screen.onBackPressed();
        // The panel asks for the next native ad as it opens; this one fills.
        shadowOf(Looper.getMainLooper()).idle();
        View panel = screen.findViewById(R.id.ll_exit);
        panel.findViewById(R.id.qurekaAdsPlay).performClick();
        assertEquals("https://quiz.example/play", shadowOf(screen).getNextStartedActivity().getDataString());
        // The exit button goes through the gate (adMode 1), which has no ad and lets it on.
        panel.findViewById(R.id.tvExit).performClick();
        assertEquals(ActivityExit.class.getName(), nextScreen(screen));
        assertEquals(View.GONE, panel.getVisibility());

        // On the second opening, the native ad loaded during the first replaces the art, and
        // qurekaAdsPlay is no longer in the panel.
        screen.onBackPressed();
        TextView headline = panel.findViewById(R.id.ad_headline);
        assertNotNull(headline);
        assertEquals("Quiz time", headline.getText().toString());
        assertEquals("Play now", ((TextView) panel.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertNull(panel.findViewById(R.id.qurekaAdsPlay));
    }
}

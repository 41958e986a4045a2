/*
 * Checks what the native slot of ActivityCallerInfo and the banner slot of ActivityNumberLocation
 * show once the screen's ad load has settled. The slot shows a filled native ad's texts, else
 * Qureka art that opens the set link, else it stays hidden and empty. The banner test also follows
 * the stored platform sequence, which sets the order of networks tried and lets one name be tried
 * more than once before the fallback shows.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityCallerInfo;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityNumberLocation;
import com.welnerix.livemobile.locationtracker.callerid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's native and banner slots: the loaded ad, else the fallback the settings allow, else hidden. */
@RunWith(RobolectricTestRunner.class)
public class NativeSlotTest {

    /**
     * Runs both before and after each test, so static ad state from this class cannot leak into
     * other test classes.
     */
    @Before
    @After
    public void reset() {
        AdState.reset();
        AdHostActivity.qurekaUrl = "";
    }

    private ActivityCallerInfo screen;

    private ViewGroup openSlot() {
        screen = Robolectric.buildActivity(ActivityCallerInfo.class).setup().get();
        // Idling lets the native load and its callback run before the slot is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.ad_native);
    }

    @Test
    public void filledAdShowsItsHeadlineAndBody() {
        AdHostActivity.nativeAdIds = new String[]{"native-1"};
        // The first two strings are the headline and body checked below.
        StandInAds.fillNextNative(new NativeAd("Quiz night", "Play and win", "Install", null, null, null, null));
        ViewGroup slot = openSlot();
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("Quiz night", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Play and win", ((TextView) slot.findViewById(R.id.ad_body)).getText().toString());
        // A missing advertiser keeps its space but shows nothing.
        assertEquals(View.INVISIBLE, slot.findViewById(R.id.ad_advertiser).getVisibility());
    }

    @Test
    public void noAdAndNoFallbackLeavesTheSlotHidden() {
        AdHostActivity.nativeAdIds = new String[]{"native-1"};
        ViewGroup slot = openSlot();
        // With no fill and no fallback, the slot is GONE and has no child views.
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void noAdWithQurekaArtShowsItAndItsTapOpensTheQurekaLink() {
        // With the Qureka native flag on and a URL set, the empty slot shows art whose play button
        // starts an activity for that URL.
        AdHostActivity.qurekaNativeEnabled = 1;
        AdHostActivity.qurekaUrl = "https://quiz.example/play";
        ViewGroup slot = openSlot();
        assertEquals(View.VISIBLE, slot.getVisibility());
        slot.findViewById(R.id.qurekaAdsPlay).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://quiz.example/play", opened.getDataString());
    }

    @Test
    public void bannerSlotFollowsTheBannerSettings() {
        // Banners off: the slot stays hidden, though an ad would fill.
        AdHostActivity.bannerAdIds = new String[]{"banner-1"};
        // Both banner id lists are set and a fill is queued, so the hidden slot below is due to
        // bannerAdFlag being 0.
        AdHostActivity.secondaryBannerAdIds = new String[]{"banner-2"};
        StandInAds.fillNext(StandInAds.BANNER);
        ActivityNumberLocation numberScreen = Robolectric.buildActivity(ActivityNumberLocation.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, numberScreen.findViewById(R.id.ad_native_banner).getVisibility());

        // A stored sequence sets the order: Admob2 is tried first, and it fills.
        AdHostActivity.bannerAdFlag = 1;
        // preferences is static; pointing it at the app's own preferences file lets the test store
        // the sequence the next screen reads.
        AdHostActivity.preferences = numberScreen.getSharedPreferences(numberScreen.getPackageName(), 0);
        AdHostActivity.preferences.edit().putString("app_adPlatformSequenceBanner", "Admob2,Admob").commit();
        numberScreen = Robolectric.buildActivity(ActivityNumberLocation.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdHostActivity host = AdHostActivity.getInstance(numberScreen);
        // bannerPlatformIndex points at the sequence entry that filled: index 0, Admob2.
        assertEquals("Admob2", host.bannerPlatforms.get(host.bannerPlatformIndex));
        // The filled banner is added as the slot's first child.
        assertTrue(((ViewGroup) numberScreen.findViewById(R.id.ad_native_banner)).getChildAt(0) instanceof AdView);

        // A name twice in the sequence is tried twice, then the fallback shows.
        AdHostActivity.qurekaNativeEnabled = 1;
        AdHostActivity.preferences.edit().putString("app_adPlatformSequenceBanner", "Other,Other").commit();
        numberScreen = Robolectric.buildActivity(ActivityNumberLocation.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // host was fetched for the earlier screen yet shows the new index, so the instance is
        // shared; with neither Other entry filling, the index ends at 1, the second entry.
        assertEquals(1, host.bannerPlatformIndex);
        assertNotNull(numberScreen.findViewById(R.id.ad_native_banner).findViewById(R.id.qurekaAdsPlay));
    }
}

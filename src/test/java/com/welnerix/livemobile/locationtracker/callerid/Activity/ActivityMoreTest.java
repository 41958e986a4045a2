/*
 * Checks with Robolectric how ActivityMore splits the static AdHostActivity.adInfoList into two
 * grids: the first takes up to six apps and the second takes the rest. It also checks what each
 * tap does, which is to open a store page, open a configured URL or close the screen. Each test
 * fills the static ad state before it builds the activity. The reset hook clears that state before
 * and after every test.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class ActivityMoreTest {

    /**
     * This runs both before and after each test because adInfoList and the other AdHostActivity
     * fields are static, so they outlive a single test in the same JVM.
     */
    @Before
    @After
    public void reset() {
        AdState.reset();
    }

    /**
     * Adds count entries labelled "App 0" up to "App count-1", each with a package id ending in
     * its index. The other AdInfo fields are left empty.
     */
    private static void addApps(int count) {
        for (int i = 0; i < count; i++) {
            AdInfo app = new AdInfo("", "App " + i, "com.example.app" + i, "", "");
            AdHostActivity.adInfoList.add(app);
        }
    }

    @Test
    public void sixAppsInTheFirstGridTheRestInTheSecondEachOpeningItsStorePage() {
        // With eight apps, six fill the first grid and 8 - 6 = 2 go to the second. So app index 7
        // sits at adapter position 1 of the second grid.
        addApps(8);
        ActivityMore screen = Robolectric.buildActivity(ActivityMore.class).setup().get();
        assertEquals(6, screen.recyclerAds1.getAdapter().getItemCount());
        assertEquals(2, screen.recyclerAds2.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.moreLay).getVisibility());

        // The RecyclerView creates no children until it is measured and laid out, and idling the
        // looper runs any layout work that was posted. Without these steps
        // findViewHolderForAdapterPosition returns null.
        RecyclerView second = screen.recyclerAds2;
        second.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        second.layout(0, 0, 1080, second.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        second.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app7", store.getDataString());
    }

    @Test
    public void sixOrFewerAppsHideTheSecondGridAndTheArrowGoesBack() {
        // Exactly six apps fill the first grid and leave nothing for the second, which is why
        // moreLay is GONE.
        addApps(6);
        // With showQurekaButton set to 1 and a URL in qurekaUrl, tapping ivQureka starts a view of
        // that URL.
        AdHostActivity.showQurekaButton = 1;
        AdHostActivity.qurekaUrl = "https://quiz.example/play";
        ActivityMore screen = Robolectric.buildActivity(ActivityMore.class).setup().get();
        assertEquals(6, screen.recyclerAds1.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.moreLay).getVisibility());

        screen.findViewById(R.id.ivQureka).performClick();
        assertEquals("https://quiz.example/play", shadowOf(screen).getNextStartedActivity().getDataString());
        // ivback starts no screen; it finishes this one.
        screen.findViewById(R.id.ivback).performClick();
        assertTrue(screen.isFinishing());
    }
}

/*
 * Checks the two-page intro of ActivityIntro. The first Next turns to page 1 and starts nothing.
 * The second Next stores "done" in the default preferences and, with useSkipFlow set, opens
 * ActivitySkip and finishes the screen. Skip opens ActivityStart and finishes without storing
 * done. Ad state is reset before and after each test, so useSkipFlow does not carry over.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.welnerix.livemobile.locationtracker.callerid.R;

import app.ads.AdState;
import app.ads.AdHostActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityIntroTest {

    @Before
    @After
    public void reset() {
        AdState.reset();
    }

    private static SharedPreferences prefs(ActivityIntro screen) {
        return PreferenceManager.getDefaultSharedPreferences(screen);
    }

    @Test
    public void nextTurnsThePageThenStoresDoneAndOpensTheFlowScreen() {
        // useSkipFlow is set so the final Next goes to ActivitySkip.
        AdHostActivity.useSkipFlow = 1;
        ActivityIntro screen = Robolectric.buildActivity(ActivityIntro.class).setup().get();
        assertEquals(2, screen.viewPager.getAdapter().getCount());
        screen.nextButton.performClick();
        // Idling lets the page change settle before the current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Each page shows the texts of its own position.
        List<String> titles = new ArrayList<>();
        // The pager's children are the pages it has built; after moving to page 1, both pages are
        // present, so both titles appear.
        for (int i = 0; i < screen.viewPager.getChildCount(); i++) {
            titles.add(((TextView) screen.viewPager.getChildAt(i).findViewById(R.id.textTitle)).getText().toString());
        }
        assertTrue(titles.toString(), titles.contains("Mobile Location") && titles.contains("Number Location"));

        screen.nextButton.performClick();
        // The second Next, on the last page, marks the intro done before leaving.
        assertTrue(prefs(screen).getBoolean("done", false));
        assertEquals(ActivitySkip.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void skipOpensTheStartScreenWithoutDone() {
        // After the reset, useSkipFlow is 0 here, which does not matter for Skip.
        ActivityIntro screen = Robolectric.buildActivity(ActivityIntro.class).setup().get();
        screen.findViewById(R.id.tvSkip).performClick();
        assertFalse(prefs(screen).getBoolean("done", false));
        assertEquals(ActivityStart.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}

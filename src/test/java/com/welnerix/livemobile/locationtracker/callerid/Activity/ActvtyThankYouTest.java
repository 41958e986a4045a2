/*
 * Checks ActvtyThankYou: back is ignored, yes opens ActivityExit whether or not exitAdFlag is set,
 * and no returns to ActivityStart and finishes this screen. Static ad state is reset around the
 * test.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnerix.livemobile.locationtracker.callerid.R;

import app.ads.AdState;
import app.ads.AdHostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActvtyThankYouTest {

    @Before
    @After
    public void reset() {
        AdState.reset();
    }

    private static Intent tap(ActvtyThankYou screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void yesLeavesTheAppNoGoesBackToStartAndBackDoesNothing() {
        ActvtyThankYou screen = Robolectric.buildActivity(ActvtyThankYou.class).setup().get();
        // Back leaves the screen open.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        Intent exit = tap(screen, R.id.tvYes);
        assertEquals(ActivityExit.class.getName(), exit.getComponent().getClassName());
        // With exitAdFlag at 1, yes still leads to ActivityExit, and this screen is not finished.
        AdHostActivity.exitAdFlag = 1;
        assertEquals(ActivityExit.class.getName(), tap(screen, R.id.tvYes).getComponent().getClassName());
        assertFalse(screen.isFinishing());
        // The exit screen closes itself, and the app with it.
        assertTrue(Robolectric.buildActivity(ActivityExit.class, exit).setup().get().isFinishing());

        // No opens ActivityStart and finishes this screen.
        assertEquals(ActivityStart.class.getName(), tap(screen, R.id.tvNo).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}

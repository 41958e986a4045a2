/*
 * Checks that the caller-info screen's incoming and outgoing call boxes start ticked and that each
 * tap outlives the screen. A freshly set-up activity must show the state the previous instance
 * left behind.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallerInfoTest {

    @Test
    public void bothBoxesStartCheckedAndKeepWhatTheUserSets() {
        ActivityCallerInfo screen = Robolectric.setupActivity(ActivityCallerInfo.class);
        assertTrue(screen.inCheckBox.isChecked());
        assertTrue(screen.outCheckBox.isChecked());

        screen.inCheckBox.performClick();
        // A brand-new instance must show the incoming box unticked, so the choice was stored
        // rather than held in the old screen.
        ActivityCallerInfo reopened = Robolectric.setupActivity(ActivityCallerInfo.class);
        assertFalse(reopened.inCheckBox.isChecked());
        assertTrue(reopened.outCheckBox.isChecked());

        // Each tap flips one box: incoming goes back to ticked and outgoing becomes unticked, and
        // a third instance sees both.
        reopened.inCheckBox.performClick();
        reopened.outCheckBox.performClick();
        reopened = Robolectric.setupActivity(ActivityCallerInfo.class);
        assertTrue(reopened.inCheckBox.isChecked());
        assertFalse(reopened.outCheckBox.isChecked());
    }
}

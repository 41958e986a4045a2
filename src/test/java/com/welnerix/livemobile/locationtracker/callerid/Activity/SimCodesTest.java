/*
 * Checks that each of the eight operator rows on the SIM list starts the SIM code screen, passing
 * the operator's name in the simname extra. The screen built from that same intent must show the
 * name as its title and fill its six detail rows from that operator's code array. shownCodes reads
 * the six rows in order for comparison. A name that matches no operator must leave all six rows
 * empty.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.welnerix.livemobile.locationtracker.callerid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimCodesTest {

    private static String[] shownCodes(ActivityCallerSim screen) {
        // The order of these rows matters, because they are compared index by index with a code
        // array.
        TextView[] rows = {screen.detail1, screen.detail2, screen.detail3, screen.detail4, screen.detail5, screen.detail6};
        String[] shown = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            shown[i] = rows[i].getText().toString();
        }
        return shown;
    }

    @Test
    public void eachOperatorRowOpensItsSixCodes() {
        ActivityCallerAllSimList list = Robolectric.setupActivity(ActivityCallerAllSimList.class);
        // rows and names are parallel arrays, and the codes array below follows the same order.
        // Index i therefore ties together a row id, an operator name and that operator's codes.
        int[] rows = {R.id.airtelLL, R.id.aircelLL, R.id.ideaLL, R.id.vodafoneLL, R.id.telenorLL, R.id.docomoLL, R.id.jioLL, R.id.bsnlLL};
        String[] names = {"Airtel", "Aircel", "Idea", "Vodafone", "Telenor", "Tata Docomo", "Jio", "Bsnl"};
        for (int i = 0; i < rows.length; i++) {
            list.findViewById(rows[i]).performClick();
            // Idle the main looper before popping the start, so any work the click posted has run.
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(ActivityCallerSim.class.getName(), opened.getComponent().getClassName());
            assertEquals(names[i], opened.getStringExtra("simname"));

            // The exact intent the list sent is reused to build the screen, so the screen is
            // tested against the real extras.
            ActivityCallerSim sim = Robolectric.buildActivity(ActivityCallerSim.class, opened).setup().get();
            String[][] codes = {sim.airtelCodes, sim.aircelCodes, sim.ideaCodes, sim.vodafoneCodes, sim.telenorCodes,
                    sim.tataDocomoCodes, sim.jioCodes, sim.bsnlCodes};
            assertEquals(names[i], ((TextView) sim.findViewById(R.id.tvTitle)).getText().toString());
            // Each operator's array must hold exactly six codes, one for each detail row, in row
            // order.
            assertArrayEquals(names[i], codes[i], shownCodes(sim));
        }
    }

    @Test
    public void anUnknownOperatorShowsNoCodes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCallerSim.class)
                .putExtra("simname", "airtel");
        ActivityCallerSim sim = Robolectric.buildActivity(ActivityCallerSim.class, intent).setup().get();
        assertArrayEquals(new String[] {"", "", "", "", "", ""}, shownCodes(sim));
    }
}

/*
 * Opens ActivityISDCodes and checks that its list has one row for each ISD_CODES entry. It also
 * checks that India's row shows the country name and its dialing code, +91.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welnerix.livemobile.locationtracker.callerid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityISDCodesTest {

    @Test
    public void showsEachCountryWithItsCode() {
        ActivityISDCodes screen = Robolectric.buildActivity(ActivityISDCodes.class).setup().get();
        ListView list = screen.findViewById(R.id.isd_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(ActivityISDCodes.ISD_CODES.length, adapter.getCount());
        // India's position is found by scanning column 0, the country name, rather than relying on
        // a fixed index.
        int india = -1;
        for (int i = 0; i < ActivityISDCodes.ISD_CODES.length; i++) {
            if (ActivityISDCodes.ISD_CODES[i][0].equals("India")) {
                india = i;
            }
        }
        // A null convertView makes the adapter build a new row for that position.
        View row = adapter.getView(india, null, list);
        assertEquals("India", ((TextView) row.findViewById(R.id.country_name)).getText().toString());
        assertEquals("+91", ((TextView) row.findViewById(R.id.country_code)).getText().toString());
    }
}

/*
 * Robolectric tests of the bank screens. The bank list must mix ad rows in among the bank rows and
 * pass a tapped bank's name, both numbers and logo to the balance screen. The balance screen must
 * show both numbers, dial whichever one is tapped, and start nothing for a number its intent
 * lacked. Two helpers support these checks: one builds a balance screen from chosen extras, and
 * the other pops the next activity that screen started, so each check sees only starts made since
 * the last read.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.list.adapters.BankListAdapter;

import com.welnerix.livemobile.locationtracker.callerid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankScreensTest {

    @Test
    public void bankListPutsAnAdRowAfterEveryFourBanksAndABankRowOpensItsNumbers() {
        ActivityBankService screen = Robolectric.setupActivity(ActivityBankService.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // 44 banks and an ad row after each of the first ten blocks of four.
        assertEquals(54, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 1 marks an ad row, so every fifth position is an ad. For example, i = 4
            // gives (4 + 1) % 5 == 0, an ad, while i = 5 gives type 0, a bank. Positions 50 to 53
            // stay banks because i < 50 excludes them.
            assertEquals("row " + i, (i + 1) % 5 == 0 && i < 50 ? 1 : 0, adapter.getItemViewType(i));
        }
        // Measuring and laying out by hand gives the list a real 1080 by 6000 px area. Without a
        // layout no rows are attached, and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        assertTrue(list.findViewHolderForAdapterPosition(4) instanceof BankListAdapter.AdViewHolder);
        // Position 5 is the first row after the first ad, so it holds the fifth bank.
        BankListAdapter.BankViewHolder row = (BankListAdapter.BankViewHolder) list.findViewHolderForAdapterPosition(5);
        assertEquals("HDFC Bank", row.nameText.getText().toString());

        // The click goes to bgText, not the row's root view. Idling the main looper then runs any
        // work the click posted, so the start is recorded before it is read.
        row.bgText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityCheckBankBalance.class.getName(), opened.getComponent().getClassName());
        assertEquals("HDFC Bank", opened.getStringExtra("bankName"));
        assertEquals("1800255488", opened.getStringExtra("enquiry"));
        assertEquals("1900888888", opened.getStringExtra("customer"));
        assertEquals(R.drawable.bank_5, opened.getIntExtra("image", 0));
    }

    /**
     * Builds an Axis Bank balance screen through its full lifecycle setup. A null number leaves
     * that extra out of the intent entirely rather than storing null.
     */
    private static ActivityCheckBankBalance balanceScreen(String enquiry, String customer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCheckBankBalance.class)
                .putExtra("bankName", "Axis Bank").putExtra("image", R.drawable.bank_7);
        if (enquiry != null) intent.putExtra("enquiry", enquiry);
        if (customer != null) intent.putExtra("customer", customer);
        return Robolectric.buildActivity(ActivityCheckBankBalance.class, intent).setup().get();
    }

    /**
     * Pops the oldest activity start the screen recorded, or returns null when there is none.
     * Because reading consumes it, each call sees later starts only.
     */
    private static Intent nextStarted(ActivityCheckBankBalance screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void balanceScreenShowsBothNumbersAndDialsTheTappedOne() {
        ActivityCheckBankBalance screen = balanceScreen("18002095577", "18004195959");
        assertEquals("18002095577", screen.balanceNumber.getText().toString());
        assertEquals("18004195959", screen.customerNumber.getText().toString());
        // Only checks that a background was set, not which drawable it is.
        assertNotNull(screen.banner.getBackground());

        screen.balanceNumber.performClick();
        Intent call = nextStarted(screen);
        // ACTION_CALL with a tel: URI of the number exactly as shown places the call directly
        // instead of opening a dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18002095577", call.getDataString());
        screen.customerNumber.performClick();
        assertEquals("tel:18004195959", nextStarted(screen).getDataString());

        // After the main looper runs, pressing back must leave the screen finishing.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMissingNumberIsNotDialled() {
        ActivityCheckBankBalance screen = balanceScreen(null, "18004195959");
        screen.balanceNumber.performClick();
        // The number with no extra starts nothing, yet the other number on the same screen still
        // dials.
        assertNull(nextStarted(screen));
        screen.customerNumber.performClick();
        assertEquals("tel:18004195959", nextStarted(screen).getDataString());

        // The mirror case: with only the enquiry number given, tapping the customer number starts
        // nothing.
        screen = balanceScreen("18002095577", null);
        screen.customerNumber.performClick();
        assertNull(nextStarted(screen));
    }
}

/*
 * Robolectric tests of two tabbed screens, device info and system usage. Each screen has two text
 * tabs over a ViewPager of fragments that print their facts into tvFacts. switchTabs drives both
 * screens the same way: it reads page one, taps tab two, checks that the pager moved and that the
 * tapped tab turned white while the other turned grey, reads that page, then taps back and checks
 * again. Before creating its screen, the system usage test plants memory and battery values in
 * Robolectric's shadows, so the printed figures are known in advance.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.welnerix.livemobile.locationtracker.callerid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceFactsTest {

    /**
     * The text colour expected on whichever tab is not selected.
     */
    private static final int GREY = Color.parseColor("#6F6F6F");

    /** The facts shown by the page the pager is on. */
    private static String pageText(ViewPager pager) {
        // Idling first runs pending fragment work, so the current page has a view. requireView
        // throws when it has none.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return ((TextView) page.requireView().findViewById(R.id.tvFacts)).getText().toString();
    }

    /** Taps the second tab, then the first, checking the page and the tab styles each time. */
    private static String[] switchTabs(FragmentActivity screen, TextView tab1, TextView tab2, ViewPager pager) {
        // The selected tab's expected colour, resolved from the app's white resource.
        int white = screen.getResources().getColor(R.color.white);
        String first = pageText(pager);
        tab2.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(white, tab2.getCurrentTextColor());
        assertEquals(GREY, tab1.getCurrentTextColor());
        String second = pageText(pager);
        tab1.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(white, tab1.getCurrentTextColor());
        assertEquals(GREY, tab2.getCurrentTextColor());
        return new String[] {first, second};
    }

    @Test
    public void deviceInfoTabsSwitchPagesAndShowTheDevice() {
        ActivityDeviceInfo screen = Robolectric.setupActivity(ActivityDeviceInfo.class);
        String[] pages = switchTabs(screen, screen.tab1, screen.tab2, screen.viewPager);
        // Page one must list the model and API level from Build. Page two must list the processor
        // count the Java runtime reports.
        assertTrue(pages[0], pages[0].contains("Model: " + Build.MODEL));
        assertTrue(pages[0], pages[0].contains("API level: " + Build.VERSION.SDK_INT));
        assertTrue(pages[1], pages[1].contains("Processors: " + Runtime.getRuntime().availableProcessors()));
    }

    @Test
    public void systemUsageTabsSwitchPagesAndShowMemoryAndBattery() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB total and 1L << 30 is 1 GiB available, so the page must show 3 GiB
        // used (total minus available). Both figures are formatted with formatFileSize for the
        // same context.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Capacity 57 and charging are set on the BatteryManager shadow before the screen exists,
        // so the battery page reads them.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
        shadowOf(battery).setIsCharging(true);

        ActivitySystemUsage screen = Robolectric.setupActivity(ActivitySystemUsage.class);
        String[] pages = switchTabs(screen, screen.tab1, screen.tab2, screen.viewPager);
        assertTrue(pages[0], pages[0].contains("RAM total: " + Formatter.formatFileSize(context, 4L << 30)));
        assertTrue(pages[0], pages[0].contains("RAM used: " + Formatter.formatFileSize(context, 3L << 30)));
        assertTrue(pages[1], pages[1].contains("Battery: 57%"));
        assertTrue(pages[1], pages[1].contains("Charging: Yes"));
    }
}

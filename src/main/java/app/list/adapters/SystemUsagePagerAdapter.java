/*
 * Supplies the pages of the system usage screen to a pager: a new UsageSummaryFragment at position
 * 0 and a new UsageDetailFragment at position 1.
 */
package app.list.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.list.fragments.UsageDetailFragment;
import app.list.fragments.UsageSummaryFragment;

import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySystemUsage;

/**
 * Serves a fixed page count; only positions 0 and 1 have fragments, so a count above 2 makes getItem
 * return null.
 */
public class SystemUsagePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * This is the value getCount reports. It comes from the caller through the constructor and is
     * not checked against the positions that have fragments.
     */
    public int pageCount;

    public SystemUsagePagerAdapter(ActivitySystemUsage activitySystemUsage, FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new UsageSummaryFragment();
        }
        if (i != 1) {
            return null;
        }
        return new UsageDetailFragment();
    }
}

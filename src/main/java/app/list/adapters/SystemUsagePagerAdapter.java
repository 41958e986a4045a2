package app.list.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.list.fragments.UsageDetailFragment;
import app.list.fragments.UsageSummaryFragment;

import b.n.c.h0;

import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySystemUsage;

/**
 * Serves a fixed page count; only positions 0 and 1 have fragments, so a count above 2 makes e
 * return null.
 */
public class SystemUsagePagerAdapter extends h0 {
    public int pageCount;

    public SystemUsagePagerAdapter(ActivitySystemUsage activitySystemUsage, FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    @Override
    public int c() {
        return this.pageCount;
    }

    @Override
    public Fragment e(int i) {
        if (i == 0) {
            return new UsageSummaryFragment();
        }
        // Positions other than 0 and 1 give null.
        if (i != 1) {
            return null;
        }
        return new UsageDetailFragment();
    }
}

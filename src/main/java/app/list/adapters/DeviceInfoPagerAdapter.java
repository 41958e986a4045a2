/*
 * Supplies the pages of the device info screen to a pager: a new DeviceInfoFragment at position 0
 * and a new DeviceDetailFragment at position 1.
 */
package app.list.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.list.fragments.DeviceDetailFragment;
import app.list.fragments.DeviceInfoFragment;

import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityDeviceInfo;

/**
 * Serves a fixed page count; only positions 0 and 1 have fragments, so a count above 2 makes getItem
 * return null.
 */
public class DeviceInfoPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * This is the value getCount reports. It comes from the caller through the constructor and is
     * not checked against the positions that have fragments.
     */
    public int pageCount;

    public DeviceInfoPagerAdapter(ActivityDeviceInfo activityDeviceInfo, FragmentManager fragmentManager, int pageCount) {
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
            return new DeviceInfoFragment();
        }
        if (i != 1) {
            return null;
        }
        return new DeviceDetailFragment();
    }
}

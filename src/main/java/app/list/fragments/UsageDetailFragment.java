/*
 * Reads battery state and time since boot once, when the view is created, and shows them as lines
 * in the shared fact layout; the values are a snapshot and do not change while the page stays
 * open.
 */
package app.list.fragments;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnerix.livemobile.locationtracker.callerid.R;

/**
 * Second page of ActivitySystemUsage: the battery's charge and whether it is charging, and how
 * long the phone has been on.
 */
public class UsageDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_facts, container, false);
        // The capacity property is a whole-number percentage, so only a percent sign is appended
        // to it.
        BatteryManager battery = (BatteryManager) requireContext().getSystemService(Context.BATTERY_SERVICE);
        // elapsedRealtime is in milliseconds and counts deep sleep; dividing by 1000 gives the
        // seconds formatElapsedTime expects, so 3725000 ms becomes 3725 s, shown as 1:02:05.
        StringBuilder facts = new StringBuilder()
                .append("Battery: ").append(battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)).append("%\n")
                .append("Charging: ").append(battery.isCharging() ? "Yes" : "No").append('\n')
                .append("Up time: ").append(DateUtils.formatElapsedTime(SystemClock.elapsedRealtime() / 1000));
        ((TextView) view.findViewById(R.id.tvFacts)).setText(facts);
        return view;
    }
}

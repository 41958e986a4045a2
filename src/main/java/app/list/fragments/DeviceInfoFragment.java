/*
 * Fills the shared fact layout with identity and Android version values read from Build, one per
 * line, once when the view is created.
 */
package app.list.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnerix.livemobile.locationtracker.callerid.R;

/**
 * First page of ActivityDeviceInfo: what the phone is (model, maker, brand) and which Android it
 * runs.
 */
public class DeviceInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_device_facts, container, false);
        // Build values are fixed for the device, so they need no refresh; API level is the numeric
        // SDK_INT, for example 33, shown beside the release name.
        StringBuilder facts = new StringBuilder()
                .append("Model: ").append(Build.MODEL).append('\n')
                .append("Manufacturer: ").append(Build.MANUFACTURER).append('\n')
                .append("Brand: ").append(Build.BRAND).append('\n')
                .append("Device: ").append(Build.DEVICE).append('\n')
                .append("Product: ").append(Build.PRODUCT).append('\n')
                .append("Android version: ").append(Build.VERSION.RELEASE).append('\n')
                .append("API level: ").append(Build.VERSION.SDK_INT);
        ((TextView) view.findViewById(R.id.tvFacts)).setText(facts);
        return view;
    }
}

/*
 * Builds the hardware facts once, when the view is created, as one multi-line string in the shared
 * fact layout; the text is a snapshot and nothing in this class updates it afterwards.
 */
package app.list.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnerix.livemobile.locationtracker.callerid.R;

/**
 * Second page of ActivityDeviceInfo: the hardware behind the phone (screen, processor, board).
 */
public class DeviceDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_device_facts, container, false);
        // Sizes follow the current orientation, so width and height swap when the phone is turned
        // and the view is rebuilt.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Processors counts those available to the runtime; the ABIs are joined in the system's
        // order of preference, for example arm64-v8a, armeabi-v7a.
        StringBuilder facts = new StringBuilder()
                .append("Screen: ").append(metrics.widthPixels).append(" x ").append(metrics.heightPixels).append(" px\n")
                .append("Density: ").append(metrics.densityDpi).append(" dpi\n")
                .append("Processors: ").append(Runtime.getRuntime().availableProcessors()).append('\n')
                .append("CPU ABI: ").append(TextUtils.join(", ", Build.SUPPORTED_ABIS)).append('\n')
                .append("Hardware: ").append(Build.HARDWARE).append('\n')
                .append("Board: ").append(Build.BOARD);
        ((TextView) view.findViewById(R.id.tvFacts)).setText(facts);
        return view;
    }
}

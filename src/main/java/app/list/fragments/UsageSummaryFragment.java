/*
 * Snapshots RAM and internal-storage figures when the view is created and lists each as total,
 * used and free in the shared fact layout. Used is derived in both cases as total minus what the
 * system reports as free.
 */
package app.list.fragments;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnerix.livemobile.locationtracker.callerid.R;

/**
 * First page of ActivitySystemUsage: how much memory and internal storage is in use and free.
 */
public class UsageSummaryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_facts, container, false);
        Context context = requireContext();
        // getMemoryInfo fills this object in place, so it must run before totalMem and availMem
        // are read.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // StatFs on the data directory measures the internal app storage partition.
        StatFs storage = new StatFs(Environment.getDataDirectory().getPath());
        long storageTotal = storage.getTotalBytes();
        // Available bytes are those apps may use, so used below also counts space the system
        // reserves.
        long storageFree = storage.getAvailableBytes();
        StringBuilder facts = new StringBuilder()
                .append("RAM total: ").append(Formatter.formatFileSize(context, memory.totalMem)).append('\n')
                .append("RAM used: ").append(Formatter.formatFileSize(context, memory.totalMem - memory.availMem)).append('\n')
                .append("RAM free: ").append(Formatter.formatFileSize(context, memory.availMem)).append('\n')
                .append("Storage total: ").append(Formatter.formatFileSize(context, storageTotal)).append('\n')
                .append("Storage used: ").append(Formatter.formatFileSize(context, storageTotal - storageFree)).append('\n')
                .append("Storage free: ").append(Formatter.formatFileSize(context, storageFree));
        ((TextView) view.findViewById(R.id.tvFacts)).setText(facts);
        return view;
    }
}

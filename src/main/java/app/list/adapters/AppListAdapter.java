/*
 * Shows a list of AdInfo entries as rows with a title and an icon, and sends a tap on a row to
 * that entry's Play Store page. The adapter holds the list and the context. Each holder gets a
 * PlayStoreClickListener, which reads both back through the holder's enclosing adapter when the
 * row is clicked.
 */
package app.list.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnerix.livemobile.locationtracker.callerid.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    public List<AdInfo> items;
    public Context context;

    
    public class AppViewHolder extends RecyclerView.ViewHolder {
        
        public TextView nameText;
        
        public ImageView iconView;

        public AppViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.tvAppName);
            this.iconView = view.findViewById(R.id.ivAppIcon);
            // The listener is attached once per holder, not on each bind. It looks up the row
            // position when clicked, so a recycled holder still opens the item it currently shows.
            try {
                view.setOnClickListener(new PlayStoreClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Lets click listeners outside this class reach the enclosing adapter
        AppListAdapter getAdapter() {
            return AppListAdapter.this;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders are cast to AppViewHolder because the adapter is raw. Any failure, such as an
        // out-of-range index, is printed and leaves the row partly bound.
        try {
            ((AppViewHolder) holder).nameText.setText(this.items.get(i).title);
            ((AppViewHolder) holder).nameText.setSelected(true);
            Glide.with(this.context).load(this.items.get(i).iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(((AppViewHolder) holder).iconView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_more, viewGroup, false));
    }

    public AppListAdapter(Context context, List<AdInfo> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}

/*
 * Opens the Play Store details page for the tapped app row, building the URL from that item's link
 * field.
 */
package app.list.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PlayStoreClickListener implements View.OnClickListener {
    public final AppListAdapter.AppViewHolder holder;

    public PlayStoreClickListener(AppListAdapter.AppViewHolder appViewHolder) {
        this.holder = appViewHolder;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The position is read at click time. If the holder has no position (-1), get throws,
            // and the catch prints the error instead of crashing.
            String url = "https://play.google.com/store/apps/details?id="
                    + this.holder.getAdapter().items.get(this.holder.getAdapterPosition()).link;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            this.holder.getAdapter().context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Opens the link of one NativeAdModel on click, starting the activity from the static
 * AdHostActivity.currentActivity instead of the clicked view's context.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdOpenClickListener implements View.OnClickListener {

    public final NativeAdModel adItem;

    @Override
    public void onClick(View v) {

        String destination = adItem.link;
        if (destination.contains("http")) {
            Uri uri = Uri.parse(destination);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            AdHostActivity.currentActivity.startActivity(intent);
        } else {
            AdHostActivity.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + destination)));
        }
    }

    public AdOpenClickListener(AdHostActivity adHostActivity,NativeAdModel adItem) {
        this.adItem = adItem;
    }
}

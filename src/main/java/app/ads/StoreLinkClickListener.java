/*
 * Opens the ad's link when its view is clicked. A link containing "http" anywhere is opened as a
 * URL. Any other value is treated as a package id and sent to a market details URI.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class StoreLinkClickListener implements View.OnClickListener {
    public final NativeAdModel linkInfo;

    public StoreLinkClickListener(AdHostActivity host, NativeAdModel linkInfo) {
        this.linkInfo = linkInfo;
    }

    @Override
    public void onClick(View v) {
        String link = linkInfo.link;
        // This is a substring test, so a value such as "pkg.httptool" would also take the web
        // branch.
        if (link.contains("http")) {
            Uri uri = Uri.parse(link);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            AdHostActivity.appContext.startActivity(intent);
        } else {
            // Treat anything that is not a web link as a Play Store package id
            String url = "market://details?id=" + link;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            AdHostActivity.appContext.startActivity(intent);
        }
    }
}

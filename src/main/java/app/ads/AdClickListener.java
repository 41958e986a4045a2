/*
 * Opens a native ad's link on click through AdHostActivity.currentActivity, not through the host
 * passed to the constructor, which is not kept.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdClickListener implements View.OnClickListener {
  public final NativeAdModel adModel;

  @Override
  public void onClick(View view) {
    String appLink = adModel.link;
    if (appLink.contains("http")) {
      Uri webAddress = Uri.parse(appLink);
      Intent gotoLink = new Intent(Intent.ACTION_VIEW, webAddress);
      AdHostActivity.currentActivity.startActivity(gotoLink);
    } else {
      AdHostActivity.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=" + appLink)));
    }
  }

  public AdClickListener(final AdHostActivity host, NativeAdModel model) {
    adModel = model;
  }
}

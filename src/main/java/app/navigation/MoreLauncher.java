/*
 * Ad-close callback for the skip screen's "more" navigation. When onAdClosed is called, it starts
 * ActivityMore from the activity held by its MoreNavigation host.
 */
package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityMore;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySkip.MoreNavigation;

public final class MoreLauncher implements AdCallback {
   public final MoreNavigation host;

   public MoreLauncher(MoreNavigation host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      this.host.activity.startActivity(new Intent(this.host.activity, ActivityMore.class));
   }
}

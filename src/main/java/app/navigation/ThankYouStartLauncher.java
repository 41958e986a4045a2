/*
 * Ad-close callback for the thank-you screen that, once onAdClosed is called, starts ActivityStart
 * and then finishes the thank-you activity held by its host.
 */
package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityStart;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActvtyThankYou.ThankYouStartNavigation;

public final class ThankYouStartLauncher implements AdCallback {
   public final ThankYouStartNavigation host;

   public ThankYouStartLauncher(ThankYouStartNavigation host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      this.host.activity.startActivity(new Intent(this.host.activity, ActivityStart.class));
      // Finishing after the start call takes the thank-you screen off the back stack, so pressing
      // back from the start screen does not return to it.
      this.host.activity.finish();
   }
}

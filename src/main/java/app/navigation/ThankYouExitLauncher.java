/*
 * Ad-close callback for the thank-you screen's exit navigation. When onAdClosed is called, it
 * starts ActivityExit from the activity held by its ThankYouExitNavigation host, and leaves that
 * activity running.
 */
package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityExit;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActvtyThankYou.ThankYouExitNavigation;

public final class ThankYouExitLauncher implements AdCallback {
   public final ThankYouExitNavigation host;

   public ThankYouExitLauncher(ThankYouExitNavigation host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      this.host.activity.startActivity(new Intent(this.host.activity, ActivityExit.class));
   }
}

/*
 * Ad-close callback for the skip screen's main navigation. When onAdClosed is called, it starts
 * ActivityMain from the activity held by its MainNavigation host.
 */
package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityMain;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySkip.MainNavigation;

public final class MainLauncher implements AdCallback {
   public final MainNavigation host;

   public MainLauncher(MainNavigation host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      this.host.activity.startActivity(new Intent(this.host.activity, ActivityMain.class));
   }
}

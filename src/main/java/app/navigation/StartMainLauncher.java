/*
 * Ad-close callback for the start screen's main navigation. When onAdClosed is called, it starts
 * ActivityMain from the activity held by its StartMainNavigation host.
 */
package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityMain;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityStart.StartMainNavigation;

public final class StartMainLauncher implements AdCallback {
   public final StartMainNavigation host;

   public StartMainLauncher(StartMainNavigation host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      this.host.activity.startActivity(new Intent(this.host.activity, ActivityMain.class));
   }
}

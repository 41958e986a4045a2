/*
 * Ad-close callback for the number-location screen's live-location navigation. When onAdClosed is
 * called, it starts ActivityLive_Location from the activity held by its LiveLocationNavigation
 * host, which it keeps for its whole life.
 */
package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityLive_Location;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityNumberLocation.LiveLocationNavigation;

public final class LiveLocationLauncher implements AdCallback {
   public final LiveLocationNavigation host;

   public LiveLocationLauncher(LiveLocationNavigation host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      this.host.activity.startActivity(new Intent(this.host.activity, ActivityLive_Location.class));
   }
}

package app.locator.tracker.ui.common.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityMain;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityLive_Location;

/**
 * Ad callback that opens the live location screen from the main screen.
 */
public final class NearCallback implements AdCallback {
   /**
    * The main screen both starts the live location screen and stays beneath it.
    */
   public final ActivityMain activity;

   public NearCallback(ActivityMain activity) {
      this.activity = activity;
   }

   /**
    * The intent sets no flags; how repeated starts stack is left to the activity's own
    * declaration.
    */
   @Override
   public final void onAdClosed() {
      // The main screen is not finished here, so Back returns to it.
      this.activity.startActivity(new Intent(this.activity, ActivityLive_Location.class));
   }
}

package app.locator.tracker.ui.common.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityMain;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityNumberLocation;

/**
 * Ad callback that opens the number location screen from the main screen.
 */
public final class NumLocationCallback implements AdCallback {
   /**
    * The main screen both starts the number location screen and stays beneath it.
    */
   public final ActivityMain activity;

   public NumLocationCallback(ActivityMain activity) {
      this.activity = activity;
   }

   /**
    * The intent sets no flags; how repeated starts stack is left to the activity's own
    * declaration.
    */
   @Override
   public final void onAdClosed() {
      // The main screen is not finished here, so Back returns to it.
      this.activity.startActivity(new Intent(this.activity, ActivityNumberLocation.class));
   }
}

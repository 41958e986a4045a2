package com.welnerix.livemobile.locationtracker.callerid.navigation;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityNumberLocation;

/**
 * Ad callback that opens the number location screen once the ad flow finishes.
 */
public final class NumberLocationLauncher implements AdCallback {
   public final Activity activity;

   public NumberLocationLauncher(Activity activity) {
      this.activity = activity;
   }

   /**
    * Each call starts a new ActivityNumberLocation, so the ad flow must call this once per tap, or
    * the screen opens twice.
    */
   @Override
   public final void onAdClosed() {
      // The current screen is not finished, so Back returns to it.
      this.activity.startActivity(new Intent(this.activity, ActivityNumberLocation.class));
   }
}

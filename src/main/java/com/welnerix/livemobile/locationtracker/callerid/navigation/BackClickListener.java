package com.welnerix.livemobile.locationtracker.callerid.navigation;

import android.app.Activity;
import android.view.View;

/**
 * The on-screen back arrow: goes through the same ad-then-finish path as the hardware back key.
 */
public class BackClickListener implements View.OnClickListener {
   public final Activity activity;

   public BackClickListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // Goes through onBackPressed rather than finish, so an activity's override, such as an
      // interstitial, runs first.
      this.activity.onBackPressed();
   }
}

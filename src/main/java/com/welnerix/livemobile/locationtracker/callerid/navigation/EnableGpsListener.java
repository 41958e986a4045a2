package com.welnerix.livemobile.locationtracker.callerid.navigation;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Enable button of the "GPS is disabled" dialog: opens the system location settings.
 */
public class EnableGpsListener implements DialogInterface.OnClickListener {
   public final Activity activity;

   public EnableGpsListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // This starts from the held activity, so the settings screen stacks on top of it and Back
      // returns to it.
      this.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
   }
}

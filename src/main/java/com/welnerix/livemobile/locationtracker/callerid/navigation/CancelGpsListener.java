package com.welnerix.livemobile.locationtracker.callerid.navigation;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel button of the "GPS is disabled" dialog: closes the dialog and leaves the screen as it is.
 */
public class CancelGpsListener implements DialogInterface.OnClickListener {
   public final Activity activity;

   public CancelGpsListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // cancel() rather than dismiss(), so any cancel listener runs, just as it would when the
      // dialog is closed with Back.
      dialog.cancel();
   }
}

/*
 * Ad-close callback that opens the exit screen once onAdClosed is called, using the activity held
 * by its ExitScreenController host to start it.
 */
package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityExit;

public final class ExitLauncher implements AdCallback {
   public final ExitScreenController host;

   public ExitLauncher(ExitScreenController host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      this.host.activity.startActivity(new Intent(this.host.activity, ActivityExit.class));
   }
}

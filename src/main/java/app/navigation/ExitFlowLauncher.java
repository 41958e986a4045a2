/*
 * Ad-close callback that opens the exit screen, starting it from the activity held by its
 * ExitDialogController host once onAdClosed is called.
 */
package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityExit;

public final class ExitFlowLauncher implements AdCallback {
   public final ExitDialogController host;

   public ExitFlowLauncher(ExitDialogController host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      this.host.activity.startActivity(new Intent(this.host.activity, ActivityExit.class));
   }
}

package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityExit;

/**
 * Ad callback that opens the exit screen from the activity held by ExitDialogController.
 */
public final class ExitFlowLauncher implements AdCallback {
   public final ExitDialogController host;

   public ExitFlowLauncher(ExitDialogController host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      ExitDialogController controller = this.host;
      // The controller's activity stays open underneath the exit screen.
      controller.activity.startActivity(new Intent(controller.activity, ActivityExit.class));
   }
}

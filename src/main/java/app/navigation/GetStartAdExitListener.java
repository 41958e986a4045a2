package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityExit;

/**
 * Ad callback for GetStartExitClickListenerB that opens the exit screen through the listener's activity.
 */
public final class GetStartAdExitListener implements AdCallback {
   /**
    * The activity is read from the listener when the ad closes, not when this callback is built.
    */
   public final GetStartExitClickListenerB host;

   public GetStartAdExitListener(GetStartExitClickListenerB host) {
      this.host = host;
   }

   /**
    * ActivityExit finishes the whole task as soon as it is created, so this leaves the app.
    */
   @Override
   public final void onAdClosed() {
      // This is the ad path; without ads GetStartExitClickListenerB starts the same screen itself.
      this.host.activity.startActivity(new Intent(this.host.activity, ActivityExit.class));
   }
}

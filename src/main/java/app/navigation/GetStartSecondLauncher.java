package app.navigation;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.GetStartActivity;

/**
 * Ad callback for the second start button of the get-start screen; it leads where the first
 * button's GetStartLauncher does.
 */
public final class GetStartSecondLauncher implements AdCallback {
   public final GetStartActivity activity;

   public GetStartSecondLauncher(GetStartActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdClosed() {
      // Delegating keeps both buttons on one destination rule; the new launcher holds nothing but
      // the activity.
      new GetStartLauncher(this.activity).onAdClosed();
   }
}

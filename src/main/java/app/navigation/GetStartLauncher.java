package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityIntro;
import com.welnerix.livemobile.locationtracker.callerid.Activity.GetStartActivity;

/**
 * Ad callback for the first start button that opens the intro from the get-start screen.
 */
public final class GetStartLauncher implements AdCallback {
   public final GetStartActivity activity;

   public GetStartLauncher(GetStartActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdClosed() {
      // The get-start screen is not finished here, so it remains beneath the intro.
      this.activity.startActivity(new Intent(this.activity, ActivityIntro.class));
   }
}

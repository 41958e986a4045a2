package app.navigation;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.ads.AdHostActivity;
import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityIntro;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySkip;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityStart;
import com.welnerix.livemobile.locationtracker.callerid.Activity.GetStartActivity;

/**
 * Ad callback for the first start button that opens the intro (or, once it is done, what follows it) from the get-start screen.
 */
public final class GetStartLauncher implements AdCallback {
   public final GetStartActivity activity;

   public GetStartLauncher(GetStartActivity activity) {
      this.activity = activity;
   }

   /**
    * Order: "done" false or missing goes to ActivityIntro; otherwise useSkipFlow 1 goes to
    * ActivitySkip and any other value goes to ActivityStart.
    */
   @Override
   public final void onAdClosed() {
      // The get-start screen is not finished here, so it remains beneath the intro. Once the intro
      // has been finished through Next ("done"), the button leads straight where its Next leads.
      Class<?> next = !PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean("done", false) ? ActivityIntro.class
            : AdHostActivity.useSkipFlow == 1 ? ActivitySkip.class : ActivityStart.class;
      // The preference is read on every tap, so finishing the intro changes the destination
      // without a restart.
      this.activity.startActivity(new Intent(this.activity, next));
   }
}

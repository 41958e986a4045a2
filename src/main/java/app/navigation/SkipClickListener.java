/*
 * Click handler on the skip screen that hides the exit panel and then opens the exit screen. When
 * adMode is 1, it goes through an interstitial whose callback is a SkipExitLauncher wrapping this
 * listener.
 */
package app.navigation;

import android.content.Intent;
import android.view.View;

import app.ads.AdHostActivity;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityExit;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySkip;

public class SkipClickListener implements View.OnClickListener {
   public final ActivitySkip activity;

   public SkipClickListener(ActivitySkip activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      ActivitySkip.hideExitPanel(this.activity);
      // With ads on, the exit screen is opened from the ad callback
      if (AdHostActivity.adMode == 1) {
         AdHostActivity.getInstance(this.activity).showInterstitial(this.activity, new SkipExitLauncher(this), "", AdHostActivity.clickAdCounter);
      } else {
         // With any other adMode, the exit screen is started at once and no ad is shown.
         this.activity.startActivity(new Intent(this.activity, ActivityExit.class));
      }

   }
}

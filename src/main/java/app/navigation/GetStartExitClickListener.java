/*
 * Click handler for the get-start screen that hides the exit layout and then leads to the exit
 * screen, routing through an interstitial whose close listener wraps this handler when ads are on.
 */
package app.navigation;

import android.content.Intent;
import android.view.View;

import app.ads.AdHostActivity;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityExit;
import com.welnerix.livemobile.locationtracker.callerid.Activity.GetStartActivity;

public class GetStartExitClickListener implements View.OnClickListener {
   public final GetStartActivity activity;

   public GetStartExitClickListener(GetStartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      GetStartActivity.hideExitLayout(this.activity);
      // With ads on, the exit screen is opened from the ad callback
      if (AdHostActivity.adMode == 1) {
         AdHostActivity.getInstance(this.activity).showInterstitial(this.activity, new GetStartAdCloseListener(this), "", AdHostActivity.clickAdCounter);
      } else {
         // When adMode is not 1, no ad is requested and the exit screen is started directly.
         this.activity.startActivity(new Intent(this.activity, ActivityExit.class));
      }

   }
}

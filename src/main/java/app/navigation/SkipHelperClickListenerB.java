/*
 * Click handler on the skip screen that hands its activity to AppNavigator.navigate, which picks
 * where the user goes.
 */
package app.navigation;

import android.view.View;

import app.geo.cities.AppNavigator;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySkip;

public class SkipHelperClickListenerB implements View.OnClickListener {
   public final ActivitySkip activity;

   public SkipHelperClickListenerB(ActivitySkip activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AppNavigator.navigate(this.activity);
   }
}

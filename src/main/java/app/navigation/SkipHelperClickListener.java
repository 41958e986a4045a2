/*
 * Click handler on the skip screen that passes its activity to AppNavigator.navigate, which
 * decides the destination.
 */
package app.navigation;

import android.view.View;

import app.geo.cities.AppNavigator;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySkip;

public class SkipHelperClickListener implements View.OnClickListener {
   public final ActivitySkip activity;

   public SkipHelperClickListener(ActivitySkip activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AppNavigator.navigate(this.activity);
   }
}

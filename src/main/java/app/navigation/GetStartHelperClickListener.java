/*
 * Click handler that passes the get-start activity to AppNavigator.navigate, which decides where
 * the user is taken.
 */
package app.navigation;

import android.view.View;

import app.geo.cities.AppNavigator;
import com.welnerix.livemobile.locationtracker.callerid.Activity.GetStartActivity;

public class GetStartHelperClickListener implements View.OnClickListener {
   public final GetStartActivity activity;

   public GetStartHelperClickListener(GetStartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AppNavigator.navigate(this.activity);
   }
}

/*
 * Click handler that hands the get-start activity to AppNavigator.navigate, which decides where
 * the user is sent.
 */
package app.navigation;

import android.view.View;

import app.geo.cities.AppNavigator;
import com.welnerix.livemobile.locationtracker.callerid.Activity.GetStartActivity;

public class GetStartHelperClickListenerB implements View.OnClickListener {
   public final GetStartActivity activity;

   public GetStartHelperClickListenerB(GetStartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AppNavigator.navigate(this.activity);
   }
}

/*
 * Ad-close callback for the number-location screen's STD-codes navigation. When onAdClosed is
 * called, it starts STD_Codes_List from the activity held by its StdCodesNavigation host.
 */
package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityNumberLocation.StdCodesNavigation;
import com.welnerix.livemobile.locationtracker.callerid.Activity.STD_Codes_List;

public final class StdCodesLauncher implements AdCallback {
   public final StdCodesNavigation host;

   public StdCodesLauncher(StdCodesNavigation host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      this.host.activity.startActivity(new Intent(this.host.activity, STD_Codes_List.class));
   }
}

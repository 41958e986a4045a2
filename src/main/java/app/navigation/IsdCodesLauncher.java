/*
 * Ad-close callback for the number-location screen's ISD-codes navigation. When onAdClosed is
 * called, it starts ActivityISDCodes from the activity held by its IsdCodesNavigation host.
 */
package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityISDCodes;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityNumberLocation.IsdCodesNavigation;

public final class IsdCodesLauncher implements AdCallback {
   public final IsdCodesNavigation host;

   public IsdCodesLauncher(IsdCodesNavigation host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      this.host.activity.startActivity(new Intent(this.host.activity, ActivityISDCodes.class));
   }
}

/*
 * Ad-close callback created by SkipClickListener that reaches the skip activity through that
 * listener and opens the exit screen once onAdClosed is called.
 */
package app.navigation;

import android.content.Intent;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityExit;

public final class SkipExitLauncher implements AdCallback {
   public final SkipClickListener host;

   public SkipExitLauncher(SkipClickListener host) {
      this.host = host;
   }

   @Override
   public final void onAdClosed() {
      this.host.activity.startActivity(new Intent(this.host.activity, ActivityExit.class));
   }
}

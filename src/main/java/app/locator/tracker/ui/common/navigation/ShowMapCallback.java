package app.locator.tracker.ui.common.navigation;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import app.ads.AdHostActivity.AdCallback;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityLive_Location;

/**
 * Ad callback of the live location screen's map button: opens a map at the current fix.
 */
public final class ShowMapCallback implements AdCallback {
   public final ActivityLive_Location activity;

   public ShowMapCallback(ActivityLive_Location activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdClosed() {
      // Read when the ad closes, so the map uses the newest fix at that moment.
      Location location = this.activity.location;
      // Like sharing, the map needs a fix; before the first one the tap does nothing.
      if (location != null) {
         // Doubles concatenate in Java's default format with a dot, e.g. "28.6139,77.209".
         String point = location.getLatitude() + "," + location.getLongitude();
         // The point goes in both the geo path and ?q=, so map apps show a marker there.
         this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point)));
      }
   }
}

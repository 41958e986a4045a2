package app.navigation;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityTrafficFinder;

/**
 * The traffic map's my-location listener: keeps the latest fix for the share button.
 */
public class TrafficFinderCallback implements GoogleMap.OnMyLocationChangeListener {
   public final ActivityTrafficFinder finder;

   public TrafficFinderCallback(ActivityTrafficFinder finder) {
      this.finder = finder;
   }

   @Override
   public void onMyLocationChange(Location location) {
      this.finder.lastLocation = location;
   }
}

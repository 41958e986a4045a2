package app.navigation;

import c.e.b.b.j.b_2.c_2;
import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivityTrafficFinder;

/**
 * Holds the traffic finder screen for a c_2 callback and declares no methods of its own.
 */
public class TrafficFinderCallback implements c_2 {
   public final ActivityTrafficFinder finder;

   public TrafficFinderCallback(ActivityTrafficFinder finder) {
      this.finder = finder;
   }
}

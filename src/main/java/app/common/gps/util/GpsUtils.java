package app.common.gps.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * GPS checks shared by the screens that need a location fix.
 */
public final class GpsUtils {

   private GpsUtils() {
   }

   /**
    * True when the GPS provider is switched on in the system location settings.
    */
   public static boolean isGpsEnabled(Context context) {
      // Only the GPS provider is checked; network location being on still gives false here.
      LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
      return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
   }
}

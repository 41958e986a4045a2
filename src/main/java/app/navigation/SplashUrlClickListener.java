/*
 * Click handler that opens its stored URL with an ACTION_VIEW intent from the splash activity, so
 * whichever installed app handles that URI takes over.
 */
package app.navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySplash;

public class SplashUrlClickListener implements View.OnClickListener {
   public final ActivitySplash activity;
   public final String url;

   public SplashUrlClickListener(ActivitySplash activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public void onClick(View view) {
      try {
         Uri uri = Uri.parse(this.url);
         Intent intent = new Intent(Intent.ACTION_VIEW, uri);
         // If no app can handle the URI, startActivity throws ActivityNotFoundException, which is
         // swallowed below, so the tap does nothing.
         this.activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
      }

   }
}

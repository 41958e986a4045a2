package app.navigation;

import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySkip;

/**
 * The skip screen's exit-panel button under the name ExitLauncher holds; SkipClickListener
 * does the work.
 */
public class ExitScreenController extends SkipClickListener {
   /**
    * Adds nothing; all click behaviour comes from SkipClickListener.
    */
   public ExitScreenController(ActivitySkip activity) {
      super(activity);
   }
}

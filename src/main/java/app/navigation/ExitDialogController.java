package app.navigation;

import com.welnerix.livemobile.locationtracker.callerid.Activity.ActivitySkip;

/**
 * The skip screen's exit-panel button under the name ExitFlowLauncher holds; SkipClickListener
 * does the work.
 */
public class ExitDialogController extends SkipClickListener {
   /**
    * Adds nothing; all click behaviour comes from SkipClickListener.
    */
   public ExitDialogController(ActivitySkip activity) {
      super(activity);
   }
}

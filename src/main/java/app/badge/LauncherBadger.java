/*
 * Badge support for a launcher: the launcher class names it reports, and setting a component's
 * count.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface LauncherBadger {
  List<String> getLauncherClassNames();

  void setBadgeCount(Context ctx, ComponentName componentName, int count) throws BadgeException;
}

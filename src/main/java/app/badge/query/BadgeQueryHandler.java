/*
 * AsyncQueryHandler on the given ContentResolver with default callbacks; the SonyHomeBadger
 * argument is not kept.
 */
package app.badge.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class BadgeQueryHandler extends AsyncQueryHandler {
  public BadgeQueryHandler(SonyHomeBadger badger, ContentResolver cr) {
    super(cr);
  }
}

/*
 * Holds a process-wide Context assigned elsewhere and a null-safe emptiness check where null or
 * length 0 gives true.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppUtils {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}

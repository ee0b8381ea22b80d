/*
 * Holds a flag value for building mutable PendingIntents and wraps PendingIntent.getBroadcast.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentUtils {
    // FLAG_MUTABLE on API 30+ preview builds with codenames S..Z, otherwise 0
    public static final int mutableFlag = (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Build.VERSION.CODENAME.length() != 1 || Build.VERSION.CODENAME.charAt(0) < 'S' || Build.VERSION.CODENAME.charAt(0) > 'Z') ? 0 : PendingIntent.FLAG_MUTABLE;

    /**
     * Flags reach getBroadcast unchanged, so mutability comes only from what the caller passes,
     * such as mutableFlag, which is 0 on release builds because their codename is REL and not one
     * letter.
     */
    public static PendingIntent createBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
}

/*
 * Tells whether the device runs API level 24 (Android N) or later.
 */
package unnamed;

import android.os.Build;

public final class AndroidApiCheck {
    
    public static volatile boolean isBelowApi24 = !isApi24OrLater();

    public static boolean isApi24OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}

/*
 * Two flags computed once, when the class is first loaded, from the SDK level of the running
 * device, so callers branch on them without reading Build.VERSION themselves.
 */
package unnamed;

import android.os.Build;

/**
 * What the phone's Android version asks of the app before it reads notifications.
 */
public final class AppFlags {

    /** Dangerous permissions are granted at run time (Android 6 on). */
    public static final boolean runtimePermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    /** Reading other apps' notifications needs the user's notification access (Android 4.3 on). */
    public static final boolean notificationAccess = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;

    private AppFlags() {
    }
}

/*
 * Single stateless instance that reads the platform's API level, so callers can ask for it through
 * an object rather than the static field.
 */
package unnamed;

import android.os.Build;

/**
 * Facts about the system the app runs on.
 */
public final class SystemInfo {
    public static final SystemInfo INSTANCE = new SystemInfo();

    private SystemInfo() {
    }

    /**
     * The Android API level of the device.
     */
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}

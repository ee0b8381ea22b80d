/*
 * Factory that the locator's activity-listener holder runs once. On API 34 and newer it builds a
 * listener around a new settings store adapter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.os.Build;

public final class ActivityListenerFactory extends Lambda implements Function0 {
    public static final ActivityListenerFactory INSTANCE = new ActivityListenerFactory();

    public ActivityListenerFactory() {
        super(0);
    }

    /**
     * Gives null below API 34, so activityListener() can be null on older devices.
     */
    @Override
    public final ActivityListenerImpl invoke() {
        // Kotlin's lazy stores a null result like any other value, so on older devices this
        // version check is not repeated on later calls.
        return Build.VERSION.SDK_INT >= 34
                ? new ActivityListenerImpl(InstabugServiceLocator.INSTANCE.settingsStoreAdapter())
                : null;
    }
}

/*
 * Determines whether the app runs as an instant app and caches the answer against the application
 * context that produced it. On Android O and later it asks the PackageManager. On older versions
 * it probes for an instant-apps runtime class. The method is synchronized, so the two static
 * fields are read and written together.
 */
package unnamed;

import android.content.Context;

public class InstantAppChecker {

    public static Context appContext;
    public static Boolean isInstantAppCache;

    public static synchronized boolean isInstantApp2(final Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cached answer is reused only when the same application Context instance is passed,
        // compared by identity; any other context recomputes it.
        if (appContext != null && isInstantAppCache != null && appContext == applicationContext) {
            return isInstantAppCache;
        }

        // The cache is cleared before recomputing, so a failure during the lookup leaves no stale
        // answer paired with the old context.
        isInstantAppCache = null;
        if (VersionChecks.isAtLeastO()) {
            isInstantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try
            {
                ClassLoader classLoader = context.getClassLoader();
                // On older platforms, finding this class through the caller's class loader is what
                // counts as running as an instant app.
                classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");

                isInstantAppCache = true;
            } catch (ClassNotFoundException exception) {
                isInstantAppCache = false;
            }
        }

        // The context is stored only after the answer is set, so the pair stays consistent for the
        // next call.
        appContext = applicationContext;
        return isInstantAppCache;
    }
}

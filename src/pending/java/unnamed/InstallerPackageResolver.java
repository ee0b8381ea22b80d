/*
 * Finds which package installed this app. On SDK 30 and above it asks getInstallSourceInfo and
 * falls back to the older getInstallerPackageName if that throws; below 30 it calls the older
 * method directly. A null context, or one whose getPackageManager() is null, gives null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageManager;

public final class InstallerPackageResolver {
    public static final InstallerPackageResolver instance = new InstallerPackageResolver();

    public static final String resolveInstallerPackage(Context context) {
        Context context_copy;
        // context_copy is the same context, set only when getPackageManager() is non-null;
        // otherwise the method returns null early.
        if (context == null || (context_copy = context.getPackageManager() != null ? context : null) == null) {
            return null;
        }
        if (BuildVersion.getSdkInt() >= 30) {
            PackageManager packageManager = context_copy.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
            return instance.getInstallerViaSource(packageManager, context);
        }
        PackageManager packageManager2 = context_copy.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager2, "packageManager");
        return instance.getInstallerLegacy(packageManager2, context);
    }

    /**
     * Any Throwable, such as NameNotFoundException for an unknown package, sends the lookup down
     * the legacy path.
     */
    public final String getInstallerViaSource(PackageManager packageManager, Context context) {
        try {
            return packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
        } catch (Throwable th) {
            return getInstallerLegacy(packageManager, context);
        }
    }

    /**
     * Uses the application context's package name, while the source-info path uses the given
     * context's own package name.
     */
    public final String getInstallerLegacy(PackageManager packageManager, Context context) {
        return packageManager.getInstallerPackageName(context.getApplicationContext().getPackageName());
    }
}

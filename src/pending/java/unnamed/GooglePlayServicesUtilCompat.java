/*
 * Thin static facade over PlayServicesUtil: each method forwards its arguments unchanged and
 * returns the result. versionCode copies PlayServicesUtil.VERSION_CODE when the class is
 * initialized.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.RecentlyNonNull;

public final class GooglePlayServicesUtilCompat extends PlayServicesUtil {
    @Deprecated
    public static final int versionCode = PlayServicesUtil.VERSION_CODE;

    @RecentlyNonNull
    public static Context getRemoteContext(@RecentlyNonNull Context context) {
        return PlayServicesUtil.getRemoteContext(context);
    }

    @RecentlyNonNull
    public static Resources getRemoteResource(@RecentlyNonNull Context context) {
        return PlayServicesUtil.getRemoteResource(context);
    }

    @Deprecated
    public static int isAvailable(@RecentlyNonNull Context context, int i) {
        // Deprecated; forwards the context and the int argument as they are.
        return PlayServicesUtil.isAvailable(context, i);
    }
}

/*
 * Stores an IBinder in a Bundle under a key; the bundle and key must be non-null or
 * checkNotNullParameter throws, while the binder is passed on unchecked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.IBinder;

public final class BundleHelper {
    public static final BundleHelper INSTANCE = new BundleHelper();

    public static final void putBinder(Bundle bundle, String key, IBinder binder) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        bundle.putBinder(key, binder);
    }
}

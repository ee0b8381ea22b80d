/*
 * Static helpers that put a Size or a SizeF into a Bundle under a key. They reject a null bundle
 * or key, but pass the value through unchecked, so a null value reaches the Bundle as it is.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleExtensions {

    /**
     * Singleton holder; the helpers are static and need no instance.
     */
    public static final BundleExtensions INSTANCE = new BundleExtensions();

    public final static void putSize(Bundle bundle,
                                     String key,
                                     Size value) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        bundle.putSize(key, value);
    }

    public final static void putSizeF(Bundle bundle,
                                      String key,
                                      SizeF value) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        bundle.putSizeF(key, value);
    }
}

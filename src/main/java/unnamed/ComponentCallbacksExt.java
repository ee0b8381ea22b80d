/*
 * Extends the platform ComponentCallbacks2 interface with a nested holder of static low-memory and
 * configuration-change handlers, both of which do nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public interface ComponentCallbacksExt extends ComponentCallbacks2 {

    abstract class ComponentCallbacksDefaults {
        public static void handleLowMemory(ComponentCallbacksExt componentCallbacks) {
        }

        public static void handleConfigurationChanged(ComponentCallbacksExt componentCallbacks, Configuration configuration) {
            // Throws when the new configuration is null; a non-null configuration is accepted and
            // ignored.
            Intrinsics.checkNotNullParameter(configuration, "newConfig");
        }
    }
}

/*
 * Holds a RumMonitor and rejects a null one at construction, where Intrinsics throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RumTracker {

    public final RumMonitor rumMonitor;

    public RumTracker(RumMonitor rumMonitor) {
        Intrinsics.checkNotNullParameter(rumMonitor, "rumMonitor");
        this.rumMonitor = rumMonitor;
    }

}

/*
 * Remembers routes that have failed: markFailed adds a route, markSucceeded removes it, and
 * shouldAvoid reports whether a route is still listed. Every method synchronises on the store, so
 * threads see one consistent set. Matching relies on ConnectionRoute's equals and hashCode, and a
 * duplicate is kept once.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FailedRouteStore {
    public final Set<ConnectionRoute> failedRoutes = new LinkedHashSet();

    public final synchronized void markSucceeded(ConnectionRoute route) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.failedRoutes.remove(route);
    }

    public final synchronized void markFailed(ConnectionRoute failedRoute) {
        Intrinsics.checkNotNullParameter(failedRoute, "failedRoute");
        this.failedRoutes.add(failedRoute);
    }

    public final synchronized boolean shouldAvoid(ConnectionRoute route) {
        Intrinsics.checkNotNullParameter(route, "route");
        return this.failedRoutes.contains(route);
    }
}

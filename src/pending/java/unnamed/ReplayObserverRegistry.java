/*
 * A single registry of ReplayObserver objects for the whole process, created on first use. The
 * instance is built with double-checked locking on a volatile field, so concurrent first calls
 * still create only one.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReplayObserverRegistry {
    public static volatile ReplayObserverRegistry instance;
    public final Set<ReplayObserver> observers = new HashSet<>();

    public static ReplayObserverRegistry getInstance() {
        if (instance == null) {
            synchronized (ReplayObserverRegistry.class) {
                if (instance == null) {
                    instance = new ReplayObserverRegistry();
                }
            }
        }
        return instance;
    }

    public Set<ReplayObserver> getObservers() {
        Set<ReplayObserver> unmodifiableSet;
        synchronized (this.observers) {
            // Collections.unmodifiableSet returns a read-only view, not a copy, so callers see
            // later changes to the underlying set.
            unmodifiableSet = Collections.unmodifiableSet(this.observers);
        }
        return unmodifiableSet;
    }
}

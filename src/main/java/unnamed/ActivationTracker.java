/*
 * Keeps a set of active ids and fires onActivated when the set goes from empty to non-empty, and
 * onDeactivated when the last id leaves.
 */
package unnamed;

import java.util.HashSet;

public abstract class ActivationTracker<T> {
    public final HashSet<T> activeSet = new HashSet<>();

    public final boolean hasActive() {
        return !this.activeSet.isEmpty();
    }

    public final void updateActive(T id, boolean active) {
        // Emptiness is read before the add, so only the first id into an empty set fires
        // onActivated; removing an id that is absent fires nothing.
        boolean isEmpty = this.activeSet.isEmpty();
        if (active) {
            this.activeSet.add(id);
            if (isEmpty) {
                onActivated();
                return;
            }
            return;
        }
        if (this.activeSet.remove(id) && this.activeSet.isEmpty()) {
            onDeactivated();
        }
    }

    public abstract void onActivated();

    public abstract void onDeactivated();
}

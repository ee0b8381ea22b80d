/*
 * Keeps ItemListener objects in a concurrent, duplicate-free set and exposes them only through a
 * read-only view. setItems adds one listener rather than replacing the set.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry implements ItemSource2 {
    public final Set listeners;

    @Override
    public Collection getItems() {
        return Collections.unmodifiableCollection(this.listeners);
    }

    @Override
    public void setItems(ItemListener listener) {
        this.listeners.add(listener);
    }

    public ListenerRegistry() {
        this.listeners = Collections.newSetFromMap(new ConcurrentHashMap());
    }
}

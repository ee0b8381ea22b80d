/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The objects a query found, in order, as they were when it ran. */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final List<E> items;

    RealmResults(RealmStore store, Class<E> clazz, List<E> items) {
        this.store = store;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        for (E e : new ArrayList<>(items)) {
            if (RealmStore.storeOf(e) != null) {
                store.delete(e);
            }
        }
        items.clear();
        // Returns true even when there was nothing to delete, whereas Realm returns false for
        // empty results.
        return true;
    }
}

/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The objects a query found, in order, as they were when it ran. */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(RealmStore store, Class<E> clazz, List<E> items) {
        this.store = store;
        this.clazz = clazz;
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

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(0);
    }

    public E first(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(0);
    }

    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(items.size() - 1);
    }

    public E last(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(items.size() - 1);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, clazz, () -> new ArrayList<>(items));
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        for (E e : new ArrayList<>(items)) {
            if (RealmStore.storeOf(e) != null) {
                store.delete(e);
            }
        }
        items.clear();
        return true;
    }

    public void deleteFromRealm(int location) {
        store.checkInTransaction();
        store.delete(items.remove(location));
    }

    public boolean deleteFirstFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        deleteFromRealm(0);
        return true;
    }

    public boolean deleteLastFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        deleteFromRealm(items.size() - 1);
        return true;
    }

    public Number sum(String fieldName) {
        return RealmCollectionMath.sum(items, fieldName);
    }

    public double average(String fieldName) {
        return RealmCollectionMath.average(items, fieldName);
    }

    public Number min(String fieldName) {
        return RealmCollectionMath.extremeNumber(items, fieldName, false);
    }

    public Number max(String fieldName) {
        return RealmCollectionMath.extremeNumber(items, fieldName, true);
    }

    public Date minDate(String fieldName) {
        return RealmCollectionMath.extremeDate(items, fieldName, false);
    }

    public Date maxDate(String fieldName) {
        return RealmCollectionMath.extremeDate(items, fieldName, true);
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isManaged() {
        return true;
    }
}

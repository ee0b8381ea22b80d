/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/** A list field of a model: stored along with its owner when the owner is stored. */
public class RealmList<E> extends ArrayList<E> {
    transient boolean managed;

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    public boolean isManaged() {
        return managed;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }

    public E last(E defaultValue) {
        return isEmpty() ? defaultValue : get(size() - 1);
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        if (!managed) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        Class<E> clazz = isEmpty() ? null : (Class<E>) get(0).getClass();
        return new RealmQuery<>(isEmpty() ? null : RealmStore.storeOf(get(0)), clazz, () -> new ArrayList<>(this));
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    /** Deletes the listed objects from the realm, and so empties the list. */
    public boolean deleteAllFromRealm() {
        if (!managed) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        for (E e : new ArrayList<>(this)) {
            RealmStore store = RealmStore.storeOf(e);
            if (store != null) {
                store.delete(e);
            }
        }
        clear();
        return true;
    }

    public void deleteFromRealm(int location) {
        E e = get(location);
        RealmStore store = RealmStore.storeOf(e);
        if (store != null) {
            store.delete(e);
        }
        remove(e);
    }

    public Number sum(String fieldName) {
        return RealmCollectionMath.sum(this, fieldName);
    }

    public double average(String fieldName) {
        return RealmCollectionMath.average(this, fieldName);
    }

    public Number min(String fieldName) {
        return RealmCollectionMath.extremeNumber(this, fieldName, false);
    }

    public Number max(String fieldName) {
        return RealmCollectionMath.extremeNumber(this, fieldName, true);
    }

    public Date minDate(String fieldName) {
        return RealmCollectionMath.extremeDate(this, fieldName, false);
    }

    public Date maxDate(String fieldName) {
        return RealmCollectionMath.extremeDate(this, fieldName, true);
    }
}

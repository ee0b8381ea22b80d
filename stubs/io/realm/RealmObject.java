/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

/** Base of the stored model classes: a stored (managed) object can be deleted from its realm. */
public abstract class RealmObject implements RealmModel {
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (object instanceof DynamicRealmObject) {
            ((DynamicRealmObject) object).realm.remove((DynamicRealmObject) object);
            return;
        }
        RealmStore store = RealmStore.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof DynamicRealmObject) {
            return !((DynamicRealmObject) object).deleted;
        }
        return object != null && !RealmStore.isDeleted(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof DynamicRealmObject || RealmStore.storeOf(object) != null;
    }
}

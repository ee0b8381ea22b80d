/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One opened realm: every instance of the same configuration sees the same stored objects, which
 * live as long as the process. Writes go inside a write transaction; async calls run at once on
 * the calling thread and then call back.
 */
public class Realm extends BaseRealm {
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // Init here only keeps the context; Realm.init also sets a default configuration, so
        // getDefaultInstance works right after it, whereas here setDefaultConfiguration must come
        // first.
        if (applicationContext == null) {
            Context appContext = context.getApplicationContext();
            applicationContext = appContext != null ? appContext : context;
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        // Every call opens a new instance here; Realm returns the instance already open on the
        // thread and counts the opens.
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public static RealmAsyncTask getInstanceAsync(RealmConfiguration configuration, Callback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("A non-null callback must be provided");
        }
        Realm realm;
        try {
            realm = getInstance(configuration);
        } catch (RuntimeException e) {
            callback.onError(e);
            return new DoneTask();
        }
        callback.onSuccess(realm);
        return new DoneTask();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(store, clazz, () -> store.table(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /** Runs the transaction on its own instance of this realm, then calls onSuccess, or onError with what it threw. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (store.writeLock.isHeldByCurrentThread()) {
            store.runAfterWriteLock(() -> executeTransactionAsync(transaction, onSuccess, onError));
            return new DoneTask();
        }
        Throwable failure = null;
        Realm bgRealm = new Realm(configuration);
        try {
            bgRealm.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        } finally {
            bgRealm.close();
        }
        if (failure == null) {
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        } else if (onError != null) {
            onError.onError(failure);
        } else {
            throw new RuntimeException("Async transaction failed", failure);
        }
        return new DoneTask();
    }

    private void checkWrite() {
        checkIfValid();
        store.checkInTransaction();
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkWrite();
        return store.createObject(clazz, null, false);
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        checkNotNull(object);
        return store.copyToRealm(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkWrite();
        List<E> managed = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkNotNull(object);
            managed.add(store.copyToRealm(object, false, done));
        }
        return managed;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        checkNotNull(object);
        RealmStore.checkHasPrimaryKey(object.getClass());
        return store.copyToRealm(object, true, new IdentityHashMap<>());
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWrite();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkNotNull(object);
            RealmStore.checkHasPrimaryKey(object.getClass());
            store.copyToRealm(object, true, done);
        }
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        // A negative maxDepth is not rejected here; Realm throws IllegalArgumentException for it.
        checkIfValid();
        checkManaged(realmObject);
        return RealmStore.copyFromRealm(realmObject, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return copyFromRealm(realmObjects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects, int maxDepth) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkManaged(object);
            copies.add(RealmStore.copyFromRealm(object, 0, maxDepth, done));
        }
        return copies;
    }

    private static void checkManaged(RealmModel object) {
        if (RealmStore.storeOf(object) == null) {
            throw new IllegalArgumentException(RealmStore.isDeleted(object)
                    ? "Only valid managed objects can be copied from Realm."
                    : "Only valid managed objects can be copied from Realm. This object is not managed.");
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        store.deleteAll(clazz);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public abstract static class Callback extends BaseRealm.InstanceCallback<Realm> {
        @Override
        public abstract void onSuccess(Realm realm);

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
        }
    }

    private static final class DoneTask implements RealmAsyncTask {
    }
}

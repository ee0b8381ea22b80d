/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import android.content.Context;

import java.io.Closeable;

public abstract class BaseRealm implements Closeable {
    static volatile Context applicationContext;

    final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;
    /** Whether this instance opened the store's write transaction: closing another instance of the thread leaves it open. */
    private boolean began;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forName(configuration.getPath());
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin();
        began = true;
    }

    public void commitTransaction() {
        checkIfValid();
        began = false;
        store.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        began = false;
        store.cancel();
    }

    public boolean isInTransaction() {
        return !closed && store.writeLock.isHeldByCurrentThread();
    }

    /** Closing gives up a transaction left open. */
    @Override
    public void close() {
        if (!closed && began && store.writeLock.isHeldByCurrentThread()) {
            store.cancel();
        }
        // Each instance closes on its own here; Realm counts the instances open on a thread and
        // frees the shared one only at the last close.
        closed = true;
    }

    public abstract static class InstanceCallback<T extends BaseRealm> {
        public abstract void onSuccess(T realm);

        public void onError(Throwable exception) {
            throw new RuntimeException("Exception happens when initializing Realm in the background thread.", exception);
        }
    }
}

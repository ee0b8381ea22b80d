/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

/**
 * Realm's interface also declares cancel and isCancelled.
 */
public interface RealmAsyncTask {
}

/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

/** The realm handed to a migration. The in-memory store starts empty at the current schema, so no migration runs. */
public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }
}

/* Stand-in for Realm Java 10.6.1's io.realm.internal.RealmObjectProxy, the interface of the generated model proxies (see stubs/io/realm/RealmStore.java). The stand-in generates no proxies, so no object implements it. */
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Lacks Realm's realmGet$proxyState method.
 */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}

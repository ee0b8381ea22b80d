/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import java.util.ArrayList;

/** A list field of a model: stored along with its owner when the owner is stored. */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }
}

/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** The model classes a migration sees, by name. */
public class RealmSchema {
    private final DynamicRealm realm;
    /**
     * Starts empty, so get finds only classes created or renamed here, unlike Realm, whose schema
     * already lists the realm's existing model classes.
     */
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(realm, className);
        classes.put(className, schema);
        return schema;
    }

    public void remove(String className) {
        if (classes.remove(className) == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        realm.dropClass(className);
    }

    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        RealmObjectSchema schema = classes.get(oldClassName);
        if (schema == null) {
            throw new IllegalArgumentException("Cannot rename class because it is not in this Realm: " + oldClassName);
        }
        return schema.setClassName(newClassName);
    }

    void renameClass(String oldName, String newName, RealmObjectSchema schema) {
        if (classes.containsKey(newName)) {
            throw new IllegalArgumentException("Class already exists: " + newName);
        }
        classes.remove(oldName);
        classes.put(newName, schema);
        realm.renameClass(oldName, newName);
    }
}

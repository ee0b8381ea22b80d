/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The realm handed to a migration: classes by name, objects as field maps. The in-memory store
 * starts empty at the current schema, so the store itself never runs a migration.
 */
public class DynamicRealm extends BaseRealm {
    private final RealmSchema schema = new RealmSchema(this);
    private final Map<String, List<DynamicRealmObject>> tables = new LinkedHashMap<>();

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkIfValid();
        // A class with no stored objects gives an empty query here even when the schema lacks it;
        // Realm throws for a class missing from the schema.
        return new RealmQuery<>(store, DynamicRealmObject.class, () -> new ArrayList<>(tables.getOrDefault(className, new ArrayList<>())));
    }

    public DynamicRealmObject createObject(String className) {
        checkIfValid();
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema != null && objectSchema.hasPrimaryKey()) {
            throw new IllegalArgumentException(className + " has a primary key, use 'createObject(String, Object)' instead.");
        }
        // A class absent from the schema still gets the object here; Realm throws for it.
        return add(new DynamicRealmObject(this, className));
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        checkIfValid();
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema == null || !objectSchema.hasPrimaryKey()) {
            throw new IllegalArgumentException(className + " does not have a primary key.");
        }
        String key = objectSchema.getPrimaryKey();
        for (DynamicRealmObject o : tables.getOrDefault(className, new ArrayList<>())) {
            if (RealmQuery.valuesEqual(o.values.get(key), primaryKeyValue, true)) {
                throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        DynamicRealmObject object = new DynamicRealmObject(this, className);
        object.values.put(key, primaryKeyValue);
        return add(object);
    }

    private DynamicRealmObject add(DynamicRealmObject object) {
        tables.computeIfAbsent(object.className, k -> new ArrayList<>()).add(object);
        return object;
    }

    public void delete(String className) {
        checkIfValid();
        for (DynamicRealmObject o : tables.getOrDefault(className, new ArrayList<>())) {
            o.deleted = true;
        }
        tables.remove(className);
    }

    void remove(DynamicRealmObject object) {
        List<DynamicRealmObject> table = tables.get(object.className);
        if (table != null) {
            table.removeIf(o -> o == object);
        }
        object.deleted = true;
    }

    void forEachObject(String className, Consumer<DynamicRealmObject> action) {
        for (DynamicRealmObject o : new ArrayList<>(tables.getOrDefault(className, new ArrayList<>()))) {
            action.accept(o);
        }
    }

    void dropClass(String className) {
        delete(className);
    }

    void renameClass(String oldName, String newName) {
        List<DynamicRealmObject> table = tables.remove(oldName);
        if (table != null) {
            for (DynamicRealmObject o : table) {
                o.className = newName;
            }
            tables.put(newName, table);
        }
    }
}

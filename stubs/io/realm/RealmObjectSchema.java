/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The description of one model class in a migration: its fields, their types and attributes. */
public class RealmObjectSchema {
    private final DynamicRealm realm;
    private String className;
    private final Map<String, RealmFieldType> types = new LinkedHashMap<>();
    private final Map<String, String> linkedClasses = new LinkedHashMap<>();
    private final Set<String> nullable = new LinkedHashSet<>();
    private final Set<String> indexed = new LinkedHashSet<>();
    private String primaryKey;

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema setClassName(String className) {
        realm.getSchema().renameClass(this.className, className, this);
        this.className = className;
        return this;
    }

    private void checkNew(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (types.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private void checkExists(String fieldName) {
        if (!types.containsKey(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNew(fieldName);
        // Objects already stored get no value for the new field here, so a required String reads
        // as null; Realm gives them the type's default.
        types.put(fieldName, RealmFieldType.of(fieldType));
        boolean required = fieldType.isPrimitive();
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.REQUIRED) {
                required = true;
            } else if (attribute == FieldAttribute.INDEXED) {
                indexed.add(fieldName);
            } else if (attribute == FieldAttribute.PRIMARY_KEY) {
                addPrimaryKey(fieldName);
            }
        }
        if (!required) {
            nullable.add(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        types.put(fieldName, RealmFieldType.OBJECT);
        linkedClasses.put(fieldName, objectSchema.getClassName());
        nullable.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        types.put(fieldName, RealmFieldType.LIST);
        linkedClasses.put(fieldName, objectSchema.getClassName());
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        checkNew(fieldName);
        types.put(fieldName, RealmFieldType.of(primitiveType).listOf());
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkExists(fieldName);
        types.remove(fieldName);
        linkedClasses.remove(fieldName);
        nullable.remove(fieldName);
        indexed.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        realm.forEachObject(className, o -> o.values.remove(fieldName));
        return this;
    }

    public boolean hasField(String fieldName) {
        return types.containsKey(fieldName);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkExists(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException("A primary key is already defined");
        }
        primaryKey = fieldName;
        indexed.add(fieldName);
        return this;
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public String getPrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        return primaryKey;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        checkExists(fieldName);
        if (nullable) {
            this.nullable.add(fieldName);
        } else {
            this.nullable.remove(fieldName);
        }
        return this;
    }

    public boolean isNullable(String fieldName) {
        checkExists(fieldName);
        return nullable.contains(fieldName);
    }

    public RealmFieldType getFieldType(String fieldName) {
        checkExists(fieldName);
        return types.get(fieldName);
    }

    @Override
    public String toString() {
        return className + Arrays.toString(types.keySet().toArray());
    }
}

/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** An object of a migration's dynamic realm: its class is a name and its fields a map. */
public class DynamicRealmObject extends RealmObject {
    String className;
    final Map<String, Object> values = new LinkedHashMap<>();
    transient DynamicRealm realm;
    transient boolean deleted;

    DynamicRealmObject(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    private Number number(String fieldName) {
        Object value = values.get(fieldName);
        // A missing or null field reads as 0 here (false in getBoolean); Realm throws for a field
        // the class lacks.
        return value == null ? 0 : (Number) value;
    }

    public boolean getBoolean(String fieldName) {
        Object value = values.get(fieldName);
        return value != null && (Boolean) value;
    }

    public int getInt(String fieldName) {
        return number(fieldName).intValue();
    }

    public long getLong(String fieldName) {
        return number(fieldName).longValue();
    }

    public double getDouble(String fieldName) {
        return number(fieldName).doubleValue();
    }

    public String getString(String fieldName) {
        return (String) values.get(fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        return (DynamicRealmObject) values.get(fieldName);
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) values.computeIfAbsent(fieldName, k -> new RealmList<>());
    }

    /**
     * Setters here store a field the class lacks; Realm throws.
     */
    public void setBoolean(String fieldName, boolean value) {
        values.put(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        values.put(fieldName, value);
    }

    public void setFloat(String fieldName, float value) {
        values.put(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        values.put(fieldName, value);
    }

    public <E> void setList(String fieldName, RealmList<E> list) {
        values.put(fieldName, list);
    }

    @Override
    public String toString() {
        return className + " = dynamic" + values;
    }
}

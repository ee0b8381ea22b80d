/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

import java.util.Date;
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

    public String getType() {
        return className;
    }

    public boolean hasField(String fieldName) {
        return values.containsKey(fieldName) || (realm.getSchema().get(className) != null && realm.getSchema().get(className).hasField(fieldName));
    }

    public String[] getFieldNames() {
        return values.keySet().toArray(new String[0]);
    }

    public RealmFieldType getFieldType(String fieldName) {
        return realm.getSchema().get(className).getFieldType(fieldName);
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        return (E) values.get(fieldName);
    }

    private Number number(String fieldName) {
        Object value = values.get(fieldName);
        return value == null ? 0 : (Number) value;
    }

    public boolean getBoolean(String fieldName) {
        Object value = values.get(fieldName);
        return value != null && (Boolean) value;
    }

    public int getInt(String fieldName) {
        return number(fieldName).intValue();
    }

    public short getShort(String fieldName) {
        return number(fieldName).shortValue();
    }

    public long getLong(String fieldName) {
        return number(fieldName).longValue();
    }

    public byte getByte(String fieldName) {
        return number(fieldName).byteValue();
    }

    public float getFloat(String fieldName) {
        return number(fieldName).floatValue();
    }

    public double getDouble(String fieldName) {
        return number(fieldName).doubleValue();
    }

    public byte[] getBlob(String fieldName) {
        return (byte[]) values.get(fieldName);
    }

    public String getString(String fieldName) {
        return (String) values.get(fieldName);
    }

    public Date getDate(String fieldName) {
        return (Date) values.get(fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        return (DynamicRealmObject) values.get(fieldName);
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) values.computeIfAbsent(fieldName, k -> new RealmList<>());
    }

    @SuppressWarnings("unchecked")
    public <E> RealmList<E> getList(String fieldName, Class<E> primitiveType) {
        return (RealmList<E>) values.computeIfAbsent(fieldName, k -> new RealmList<>());
    }

    public boolean isNull(String fieldName) {
        return values.get(fieldName) == null;
    }

    public void set(String fieldName, Object value) {
        values.put(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        values.put(fieldName, value);
    }

    public void setShort(String fieldName, short value) {
        values.put(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        values.put(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        values.put(fieldName, value);
    }

    public void setByte(String fieldName, byte value) {
        values.put(fieldName, value);
    }

    public void setFloat(String fieldName, float value) {
        values.put(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        values.put(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }

    public void setBlob(String fieldName, byte[] value) {
        values.put(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        values.put(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        values.put(fieldName, value);
    }

    public <E> void setList(String fieldName, RealmList<E> list) {
        values.put(fieldName, list);
    }

    public void setNull(String fieldName) {
        values.put(fieldName, null);
    }

    @Override
    public String toString() {
        return className + " = dynamic" + values;
    }
}

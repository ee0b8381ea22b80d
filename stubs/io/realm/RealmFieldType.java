/* Stand-in for Realm Java 10.6.1 (io.realm:realm-android-library: its native librealm-jni cannot load on a desktop JVM): a small in-memory object store with the members the app calls. */
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    OBJECT,
    DECIMAL128,
    OBJECT_ID,
    UUID,
    LIST,
    INTEGER_LIST,
    BOOLEAN_LIST,
    STRING_LIST,
    BINARY_LIST,
    DATE_LIST,
    FLOAT_LIST,
    DOUBLE_LIST;

    static RealmFieldType of(Class<?> type) {
        if (type == String.class) {
            return STRING;
        }
        if (type == boolean.class || type == Boolean.class) {
            return BOOLEAN;
        }
        if (type == float.class || type == Float.class) {
            return FLOAT;
        }
        if (type == double.class || type == Double.class) {
            return DOUBLE;
        }
        if (type == byte[].class) {
            return BINARY;
        }
        if (type == java.util.Date.class) {
            return DATE;
        }
        // Here char and Number types beyond the integer ones, such as BigDecimal, map to INTEGER;
        // Realm rejects them as field types.
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            return INTEGER;
        }
        throw new IllegalArgumentException("Realm doesn't support this field type: " + type.getSimpleName());
    }

    RealmFieldType listOf() {
        switch (this) {
            case INTEGER:
                return INTEGER_LIST;
            case BOOLEAN:
                return BOOLEAN_LIST;
            case STRING:
                return STRING_LIST;
            case BINARY:
                return BINARY_LIST;
            case DATE:
                return DATE_LIST;
            case FLOAT:
                return FLOAT_LIST;
            case DOUBLE:
                return DOUBLE_LIST;
            default:
                return LIST;
        }
    }
}

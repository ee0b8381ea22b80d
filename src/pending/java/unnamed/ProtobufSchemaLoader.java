/*
 * Holds two schema instances created when the class loads: a lite one always constructed directly,
 * and a full one loaded by reflection that is null when it cannot be instantiated.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.m;

public final class ProtobufSchemaLoader {
    public static final m<?> liteSchema = new com.google.crypto.tink.shaded.protobuf.n();
    /**
     * Loaded during static initialisation, so a failure is recorded once as null rather than
     * retried.
     */
    public static final m<?> fullSchema = loadFullSchema();

    /**
     * Throws IllegalStateException when the full schema failed to load.
     */
    public static m<?> requireFullSchema() {
        m<?> schema = fullSchema;
        if (schema != null) {
            return schema;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    public static m<?> getLiteSchema() {
        return liteSchema;
    }

    // Returns null when the full protobuf runtime cannot be instantiated.
    public static m<?> loadFullSchema() {
        try {
            // Catches any Exception, including ClassNotFoundException when the class is absent.
            return (m) Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }
}

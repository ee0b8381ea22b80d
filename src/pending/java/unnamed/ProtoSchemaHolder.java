package unnamed;

import com.google.protobuf.MapFieldSchema;
import com.google.protobuf.MapFieldSchemaLite;

public final class ProtoSchemaHolder {
    
    /** Schema for the full runtime, or null when it is not available. */
    public static final MapFieldSchema fullSchema = loadFullSchema();

    /** Shared instance of a schema used for lite-runtime messages. */
    public static final MapFieldSchema liteSchema = new MapFieldSchemaLite();

    public static MapFieldSchema getFullSchema() {
        return fullSchema;
    }

    public static MapFieldSchema getLiteSchema() {
        return liteSchema;
    }

    
    /**
     * Loads the full-runtime class by name, so it can be absent. Any failure, such as a missing
     * class or constructor, yields null.
     */
    public static MapFieldSchema loadFullSchema() {
        try {
            @SuppressWarnings("unchecked")
            Class<MapFieldSchema> clazz =
                (Class<MapFieldSchema>)
                    Class.forName("com.google.protobuf.MapFieldSchemaFull");
            return clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}

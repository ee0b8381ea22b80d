/*
 * Keeps the two map-field schemas of the shaded protobuf runtime as shared static instances, each
 * built once when the class loads.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.MapFieldSchema;
import com.google.crypto.tink.shaded.protobuf.MapFieldSchemaLite;

public final class ProtobufSchemas {
  public static final MapFieldSchema fullSchema = loadFullSchema();
  public static final MapFieldSchema liteSchema = new MapFieldSchemaLite();

  public static MapFieldSchema getFullSchema() {
    return fullSchema;
  }

  public static MapFieldSchema getLiteSchema() {
    return liteSchema;
  }

  /**
   * Looks the full schema up by class name, so this code has no compile-time link to that class.
   */
  public static MapFieldSchema loadFullSchema() {
    try {
      return (MapFieldSchema) Class.forName("com.google.crypto.tink.shaded.protobuf.MapFieldSchemaFull")
          .getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Any failure to find or build the class yields null, so fullSchema and getFullSchema() may
      // be null.
      return null;
    }
  }
}

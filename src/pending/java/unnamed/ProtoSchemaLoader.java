package unnamed;

/**
 * Holds the map field schemas; the full schema is optional at runtime.
 */
public final class ProtoSchemaLoader {

  public static final MapSchema fullSchema = loadFullSchema();
  public static final MapSchema liteSchema = new MapSchema();

  private static MapSchema loadFullSchema() {
    try {
      // Loaded reflectively so builds that ship only the lite runtime still work.
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Any failure, including a missing class, leaves the full schema null.
      return null;
    }
  }

  /** Returns the full map field schema instance or {@code null} if not available. */
  public static MapSchema getFullSchema() {
    return fullSchema;
  }

  /** Returns the lite map field schema instance. */
  public static MapSchema getLiteSchema() {
    return liteSchema;
  }
}

/*
 * Holds the protobuf lite extension schema and, if the full runtime class can be loaded by
 * reflection, the full one. Both are resolved once during class initialization.
 */
package unnamed;

import com.google.protobuf.ExtensionSchema;
import com.google.protobuf.ExtensionSchemaLite;

public final class ExtensionSchemaLoader {
  public static final ExtensionSchema<?> liteSchema = new ExtensionSchemaLite();
  public static final ExtensionSchema<?> fullSchema = loadFullSchema();

  public static ExtensionSchema<?> requireFullSchema() {
    // Null means the reflective load in loadFullSchema failed, for example because the full
    // runtime class is not on the classpath.
    if (fullSchema == null) {
      throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
    return fullSchema;
  }

  public static ExtensionSchema<?> getLiteSchema() {
    return liteSchema;
  }

  public static ExtensionSchema<?> loadFullSchema() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      return (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}

/*
 * Process-wide cache of schemas, one per message class. getSchema checks the concurrent map first;
 * on a miss it builds a schema through the provider and stores it with putIfAbsent. If two threads
 * miss together, both may build one, but the first stored wins and both callers return that one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {

  public static final SchemaRegistry instance = new SchemaRegistry();

  /** Returns the singleton instance of {@link SchemaRegistry}. */
  public static SchemaRegistry getInstance() {
    return instance;
  }

  public final SchemaProvider schemaProvider;

  public final ConcurrentMap<Class<?>, TypeSchema<?>> schemaCache = new ConcurrentHashMap<>();

  public SchemaRegistry() {
    this.schemaProvider = new MessageInfoFactoryRegistry();
  }

  public final <T> TypeSchema<T> getSchema(Class<T> messageType) {
    Intrinsics.checkNotNull(messageType, "messageType");
    @SuppressWarnings("unchecked")
    TypeSchema<T> schema = (TypeSchema<T>) schemaCache.get(messageType);
    if (schema == null) {
      // A null schema from the provider fails the check below instead of being cached.
      schema = (TypeSchema<T>) schemaProvider.createSchema(messageType);
      Intrinsics.checkNotNull(messageType, "messageType");
      Intrinsics.checkNotNull(schema, "schema");
      @SuppressWarnings("unchecked")
          TypeSchema<T> previous =
          (TypeSchema<T>) schemaCache.putIfAbsent(messageType, (TypeSchema<?>) schema);

      if (previous != null) {
        schema = previous;
      }
    }
    return schema;
  }
}

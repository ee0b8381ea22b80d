/*
 * A contract for turning a value of type T into a SerializedElement, given its declared Type and a
 * serialization context.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeConverter<T> {

    SerializedElement convert(T data, Type type, SerializationContext context);
}

/*
 * Declares a Type-to-String ValueMapper with an empty body.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeNameConverter implements ValueMapper<Type, String> {
}

/*
 * Reflection helpers whose lookups run through a SafeExecutor named ReflectionUtils; field lookup
 * makes the found field accessible before returning it.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class ReflectionHelper {

  public static final SafeExecutor logger = new SafeExecutor().setHandlerName("ReflectionUtils");

  /** Returns accessible field */
  public static Field getAccessibleField(final Class pClass, final String fieldName) {
    return (Field) logger.callSafely(() -> {
      // getDeclaredField sees only fields declared by pClass itself, so a superclass field is not
      // found here.
      final Field field = pClass.getDeclaredField(fieldName);
      field.setAccessible(true);

      return field;
    });
  }

  public static Object getFieldValue(final Field field, final Object instance) {
    return logger.callSafely(() -> field.get(instance));
  }
}

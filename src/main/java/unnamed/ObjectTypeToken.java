package unnamed;

/**
 * Fixes the type argument of TypeToken to Object.
 */
public class ObjectTypeToken extends com.google.gson.reflect.TypeToken<Object> {
}

package unnamed;

/**
 * Fixes the type argument of i54.a to Object.
 */
public class ObjectTypeToken extends com.google.gson.reflect.TypeToken<Object> {
}

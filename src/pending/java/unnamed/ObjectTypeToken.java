package unnamed;

/**
 * Fixes the type argument of i54.a to Object.
 */
public class ObjectTypeToken extends i54.a<Object> {
}

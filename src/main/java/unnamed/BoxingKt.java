/*
 * Wraps primitive boolean and int values into their boxed wrapper objects.
 */
package unnamed;

public final class BoxingKt {
    public static final Boolean boxBoolean(boolean primitive) {
        return Boolean.valueOf(primitive);
    }

    public static final Integer boxInt(int i) {
        return new Integer(i);
    }
}

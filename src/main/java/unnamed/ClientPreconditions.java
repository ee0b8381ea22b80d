/*
 * Static null and presence checks that throw on a missing value and otherwise return it unchanged,
 * so a call can wrap an expression inline.
 */
package unnamed;

public final class ClientPreconditions {

    /**
     * Throws IllegalStateException naming the class, for example "com.x.Builder must be set", when
     * builder is null; cls itself must not be null.
     */
    public static <T extends Object> void checkBuilderSet(T builder, Class<T> cls) {
        if (builder == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNullClass(T arg) {
        // Calling getClass on null throws NullPointerException, which is the whole check; the
        // result is discarded.
        arg.getClass();
        return arg;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static <T> T checkNonNullComponent(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return reference;
    }

    public static <T> T checkNonNullProvides(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}

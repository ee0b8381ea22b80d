package unnamed;

public final class ClientPreconditions {

    public static <T extends Object> void checkBuilderSet(T builder, Class<T> cls) {
        if (builder == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNullClass(T arg) {
        arg.getClass();
        return arg;
    }

    public static <T> T checkNotNull(T obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
        return obj;
    }

    public static <T> T checkNonNullComponent(T obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return obj;
    }

    public static <T> T checkNonNullProvides(T obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return obj;
    }
}

package unnamed;

/**
 * Static delegates to ThrowableUtils2 with no added behavior.
 */
public final class Exceptions extends ThrowableUtils2 {
    public static void addSuppressedException(Throwable original, Throwable suppressed) {
        ThrowableUtils2.addSuppressedException(original, suppressed);
    }

    public static String stackTraceToString(Throwable throwable) {
        return ThrowableUtils2.stackTraceToString(throwable);
    }}

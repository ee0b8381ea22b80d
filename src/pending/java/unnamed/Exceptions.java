/*
 * Gives callers a second class name for attaching a suppressed throwable and rendering a stack
 * trace as text.
 */
package unnamed;

/**
 * Static delegates to ThrowableExtensions with no added behavior.
 */
public final class Exceptions extends ThrowableExtensions {
    public static void addSuppressedException(Throwable original, Throwable suppressed) {
        // The parent name is needed here, because an unqualified call would resolve to this hiding
        // method and recurse.
        ThrowableExtensions.addSuppressedException(original, suppressed);
    }

    public static String stackTraceToString(Throwable throwable) {
        return ThrowableExtensions.stackTraceToString(throwable);
    }}

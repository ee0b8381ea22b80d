/*
 * Represents a channel operation outcome as a raw Object: a success is the element itself, and a
 * failure is a Failure instance, with Closed carrying an optional cause. The static helpers all
 * take that raw object, so results travel unboxed and are wrapped in InlineChannelResult by box
 * only when an object with equals, hashCode and toString is needed. Companion builds the three
 * kinds of result: success, plain failure and closed.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InlineChannelResult<T> {
    public static final InlineChannelResult.Companion COMPANION = new InlineChannelResult.Companion((DefaultConstructorMarker) null);
    /**
     * Shared failure instance returned by both failed() and Companion.failed(), so a plain failure
     * can be compared by identity.
     */
    public static final Failure FAILED = new Failure();
    public final Object value;

    public InlineChannelResult(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * Identity: a result is just its raw value, so a success whose element is itself a Failure
     * reads as a failure to isClosed and getOrThrow.
     */
    public static <T> Object of(Object value) {
        return value;
    }

    public static final Failure failed() {
        return FAILED;
    }

    public static final boolean isClosed(Object result) {
        return result instanceof Closed;
    }

    /**
     * Null for successes, for the plain FAILED sentinel, and for a Closed whose cause is null.
     */
    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof Closed ? ((Closed) result).cause : null;
    }

    /**
     * Any Failure throws. For example, closed(e) rethrows e itself, while failed() or closed(null)
     * throw IllegalStateException with the message ending in 'Failed' or 'Closed(null)'.
     */
    public static final Object getOrThrow(Object result) {
        if (result instanceof Failure) {
            if (result instanceof Closed && ((Closed) result).cause != null) {
                throw InlineChannelResult.<RuntimeException>sneakyThrow(((Closed) result).cause);
            } else {
                throw new IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: " + result);
            }
        } else {
            return result;
        }
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    public static final InlineChannelResult box(Object v) {
        return new InlineChannelResult<>(v);
    }

    /**
     * Only Closed gets its own text; the plain FAILED sentinel falls through and prints as
     * 'Value(Failed)'.
     */
    public static String toStringImpl(Object value) {
        return value instanceof Closed ? ((Closed) value).toString() : "Value(" + value + ")";
    }

    public static int hashCodeImpl(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    /**
     * other must be a boxed InlineChannelResult; a raw, unboxed object equal to value still yields
     * false.
     */
    public static boolean equalsImpl(Object value, Object other) {
        if (!(other instanceof InlineChannelResult)) {
            return false;
        } else if (!Intrinsics.areEqual(value, ((InlineChannelResult) other).getValue())) {
            return false;
        } else {
            return true;
        }
    }

    // Rethrows a checked or unchecked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is erased, so the cast is not checked at runtime; the RuntimeException return type
        // lets callers write throw sneakyThrow(...) so the compiler sees the branch end.
        throw (E) thrown;
    }

    public static final class Closed extends Failure {
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public boolean equals(Object other) {
            // Two Closed are equal when their causes are equal or both null; a Closed never equals
            // the plain FAILED sentinel.
            return other instanceof Closed && Intrinsics.areEqual(this.cause, ((Closed) other).cause);
        }

        @Override
        public int hashCode() {
            Throwable cause = this.cause;
            return cause != null ? cause.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Closed(" + this.cause + ")";
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final <E> Object success(E value) {
            return InlineChannelResult.of(value);
        }

        public final <E> Object failed() {
            return InlineChannelResult.of(InlineChannelResult.failed());
        }

        public final <E> Object closed(Throwable cause) {
            return InlineChannelResult.of(new Closed(cause));
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static class Failure {
        @Override
        public String toString() {
            return "Failed";
        }
    }
}

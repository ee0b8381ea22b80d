/*
 * Builds short debug text for objects: the simple class name, the identity hash in hex, and a
 * description of a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DebugStrings {
    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * A SelfDescribingContinuation describes itself through toString(). Any other continuation is
     * shown as its toString() text plus "@" and the hex identity hash, and an exception raised
     * while building that text is caught rather than thrown.
     */
    public static final String describe(Continuation<?> continuation) {
        Object description;
        if (continuation instanceof SelfDescribingContinuation) {
            description = continuation.toString();
        } else {
            try {
                u77.a companion = u77.b;
                description = u77.b(continuation + "@" + DebugStrings.identityHashHex(continuation));
            } catch (Throwable error) {
                u77.a failureCompanion = u77.b;
                description = u77.b(ResultFactory2.createFailure(error));
            }
            // Falls back to the class name when toString() itself failed
            if (u77.e(description) != null) {
                description = continuation.getClass().getName() + "@" + DebugStrings.identityHashHex(continuation);
            }
        }
        // Every branch leaves a String here, so the cast holds.
        return (String) description;
    }
}

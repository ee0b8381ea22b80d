/*
 * An Error whose constructor rejects a null message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MessageError extends Error {
    public MessageError(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}

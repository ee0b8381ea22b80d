/*
 * Implements EventVerifier by accepting every event and ignoring the signature; only event must be
 * non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AlwaysValidVerifier implements EventVerifier {

    @Override
    public boolean verify(byte[] event, byte[] signature) {
        Intrinsics.checkNotNullParameter(event, "event");
        return true;
    }
}

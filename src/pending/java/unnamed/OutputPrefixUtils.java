/*
 * Builds the output prefix bytes for a key from its d0() value: five bytes for LEGACY, CRUNCHY and
 * TINK, and none for RAW.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class OutputPrefixUtils {

    public static final byte[] EMPTY_BYTES = new byte[0];

    public static byte[] getOutputPrefix(com.google.crypto.tink.proto.a.c key) throws GeneralSecurityException {
        switch (key.d0()) {
            case LEGACY:
            case CRUNCHY:
                // The prefix is a one-byte marker followed by c0() as a big-endian int, so if c0()
                // returns 1, TINK gives 01 00 00 00 01 and LEGACY or CRUNCHY give 00 00 00 00 01.
                return ByteBuffer.allocate(5).put((byte) 0).putInt(key.c0()).array();
            case TINK:
                return ByteBuffer.allocate(5).put((byte) 1).putInt(key.c0()).array();
            case RAW:
                return EMPTY_BYTES;
            // Any other d0() value fails with GeneralSecurityException instead of producing a
            // prefix.
            default:
                throw new GeneralSecurityException("unknown output prefix type");
        }
    }
}

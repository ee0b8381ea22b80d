/*
 * Treats bytes as unsigned 0–255 values for conversion and ordering.
 */
package unnamed;

public final class ByteUtils {

    public static int compareUnsigned(byte b, byte b2) {
        return toUnsignedInt(b) - toUnsignedInt(b2);
    }

    public static int toUnsignedInt(byte b) {
        return b & 255;
    }
}

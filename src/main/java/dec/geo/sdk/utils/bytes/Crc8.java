/*
 * Computes an 8-bit CRC from a 256-entry lookup table that the static initializer builds once,
 * running eight shift steps per byte value. getCrc folds each input byte through the table and
 * returns 0 to 255, or 0 for an empty array.
 */
package dec.geo.sdk.utils.bytes;

public class Crc8 {

    private Crc8() {
        /* private constructor for Util class */
    }

    private static byte[] crcTable = new byte[256];

    static {
        for (int i = 0; i < 256; ++i) {

            int temp = i;
            int crc = 0;

            for (int j = 0; j < 8; ++j) {

                if (((temp ^ crc) & 0x01) == 0x01) {
                    crc = (crc ^ 0x18) >> 1 | 0x80;
                } else {
                    crc = crc >> 1;
                }

                temp = temp >> 1;
            }

            crcTable[i] = (byte) crc;
        }
    }

    public static int getCrc(byte[] data) {
        byte crc = 0;
        for (int k = 0; k < data.length; ++k) {
            int i = (crc ^ data[k]) & 0xff;
            crc = crcTable[i];
        }
        return crc & 0xFF;
    }



}

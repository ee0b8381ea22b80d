/*
 * Checks Crc8.getCrc against the standard check input "123456789" and against empty input.
 */
package dec.geo.sdk.utils.bytes;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Crc8Test {

    @Test
    public void frameChecksumIsTheReflectedCrc8OfTheBytes() {
        // CRC-8/MAXIM check value of "123456789"
        assertEquals(0xA1, Crc8.getCrc("123456789".getBytes(StandardCharsets.US_ASCII)));
        // With no bytes to process, the result is 0.
        assertEquals(0, Crc8.getCrc(new byte[0]));
    }
}

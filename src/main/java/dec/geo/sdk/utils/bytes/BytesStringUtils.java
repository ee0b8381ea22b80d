/*
 * Static helpers that convert between byte arrays, hex text and ASCII text, and that lay out frame
 * payloads as bytes. hexStringRequestToByteArray sizes a body from the payloads' end bytes, has
 * writePayload place each value and puts the command's starting bytes in front; buildFrameByID
 * builds a response frame the same way from a ResponseFrameConfig. Both rely on valueToBytes to
 * spread a number over bytes in the payload's read direction. The settings-byte helpers read and
 * replace a bit field whose span comes from a map of response payloads. No state is kept between
 * calls.
 */
package dec.geo.sdk.utils.bytes;

import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigPayload;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadReadDirection;
import dec.geo.sdk.businesslayer.config.data.ConfigRequestPayload;
import dec.geo.sdk.businesslayer.config.data.ConfigResponsePayload;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;
import dec.geo.sdk.utils.frameParser.ResponseFrameConfig;
import dec.geo.sdk.utils.frameParser.ResponsePayload;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Conversions between bytes, hex strings and the frames of the Geonaute protocol. Frames are
 * written as hex bytes separated by spaces ("0a 1b 05"); a payload spans startByte..endByte and,
 * inside one byte, startBit..endBit (bit 0 is the lowest). Multi-byte values are read right to
 * left (little endian) unless the payload says LEFT_TO_RIGHT.
 */
public final class BytesStringUtils {

    /**
     * Lookup table from a 4-bit value to its lower-case hex digit.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private BytesStringUtils() {
    }

    /** Hex form of the bytes, lower case, with one space between bytes when withSpaces is set. */
    public static String byteArrayToHexString(byte[] bytes, boolean withSpaces) {
        // A null array gives an empty string instead of an exception.
        if (bytes == null) {
            return "";
        }
        // Three chars per byte covers two digits plus a space, so the builder need not grow.
        StringBuilder builder = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            // The space goes before every byte except the first, so there is none at either end:
            // {0x0a, 0x1b} gives "0a 1b".
            if (withSpaces && i > 0) {
                builder.append(' ');
            }
            // Shifting a negative byte sign-extends it, so & 0x0F keeps only the high nibble: 0xF3
            // gives f, then 3.
            builder.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0F]).append(HEX_DIGITS[bytes[i] & 0x0F]);
        }
        return builder.toString();
    }

    /** Reads a hex string, spaces allowed between bytes; an odd digit count is read as a leading 0. */
    public static byte[] hexStringToByteArray(String hex) {
        // A null string gives an empty array.
        if (hex == null) {
            return new byte[0];
        }
        // Only spaces are removed; any other non-hex character makes parseInt throw
        // NumberFormatException.
        String digits = hex.replace(" ", "");
        // Padding on the left keeps the value: "abc" becomes "0abc", which gives bytes 0x0a and
        // 0xbc.
        if (digits.length() % 2 != 0) {
            digits = "0" + digits;
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // parseInt yields 0 to 255 and the cast keeps the low 8 bits, so "ff" becomes byte -1.
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Value of a hex string read as one unsigned big-endian number ("0005" is 5, "0100" is 256). */
    public static Integer hexStringToInteger(String hex) {
        // The string is parsed as a long and then cast, so only the low 32 bits remain: "ffffffff"
        // gives -1 and "100000000" gives 0. A null argument throws NullPointerException and an
        // empty one NumberFormatException.
        return (int) Long.parseLong(hex.replace(" ", ""), 16);
    }

    /** Text whose ASCII codes the hex string holds; 00 bytes are dropped. */
    public static String hexStringtoAscii(String hex) {
        StringBuilder builder = new StringBuilder();
        // Each byte is read unsigned, so codes 0x80 to 0xff become chars U+0080 to U+00FF, not
        // negative values.
        for (byte b : hexStringToByteArray(hex)) {
            // Zero bytes are skipped wherever they appear, not only at the end: "41004200" gives
            // "AB".
            if (b != 0) {
                builder.append((char) (b & 0xFF));
            }
        }
        return builder.toString();
    }

    /** Hex string (no spaces) of the ASCII codes of the text. */
    public static String stringToHex(String text) {
        // A null text gives an empty string.
        if (text == null) {
            return "";
        }
        // The result has no spaces between bytes: "AB" gives "4142".
        return byteArrayToHexString(stringToAsciiByteArray(text), false);
    }

    /** Same as stringToHex: the text as the hex of its ASCII codes. */
    public static String stringToAsciiHexa(String text) {
        return stringToHex(text);
    }

    public static byte[] stringToAsciiByteArray(String text) {
        // US_ASCII encoding replaces every non-ASCII character with '?' (0x3f); a null text throws
        // NullPointerException here, which is why stringToHex checks for null first.
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /** Two hex digits of the low byte of the value. */
    public static String toHexString(int value) {
        // Only the low byte is kept: 300 (0x12c) gives "2c" and -1 gives "ff".
        return byteArrayToHexString(new byte[]{(byte) value}, false);
    }

    /** Whether bit number bit (0 is the lowest) is set in value. */
    public static boolean getBit(int value, int bit) {
        // For 5 (binary 101), bits 0 and 2 are set and bit 1 is not; Java takes the shift count
        // mod 32, so asking for bit 33 reads bit 1.
        return ((value >> bit) & 1) == 1;
    }

    /** XOR of two hex strings of the same length, as hex; the shorter one is padded with 0 on the left. */
    public static String xorHex(String first, String second) {
        byte[] a = hexStringToByteArray(first);
        byte[] b = hexStringToByteArray(second);
        // The result is as long as the longer input; the shorter input is right-aligned, which
        // acts as zero padding on its left.
        int length = Math.max(a.length, b.length);
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            // ia and ib are negative at the padded left positions, where 0 is used instead: "ff01"
            // xor "03" gives "ff02".
            int ia = i - (length - a.length);
            int ib = i - (length - b.length);
            result[i] = (byte) ((ia >= 0 ? a[ia] : 0) ^ (ib >= 0 ? b[ib] : 0));
        }
        return byteArrayToHexString(result, false);
    }

    /** Puts one space between each pair of hex digits of a hex string written without spaces. */
    public static String separateBytes(String hex) {
        // Going through bytes also lower-cases the digits, pads an odd count and evens out any
        // spaces already there: "ABC" gives "0a bc".
        return byteArrayToHexString(hexStringToByteArray(hex), true);
    }

    /** The stopwatch value as it stands in an activity frame: 4 bytes, right to left. */
    public static String IntToStopWatchString(int stopWatch) {
        // The least significant byte comes first: 258 (0x102) gives "02 01 00 00".
        return byteArrayToHexString(valueToBytes(stopWatch, 4, ConfigPayloadReadDirection.RIGHT_TO_LEFT), true);
    }

    /**
     * Value of the bits of a setting inside a settings byte; the bit span comes from the response
     * payloads of the OnCoach 500 settings frame.
     */
    public static int getBitValueInByte(ConfigPayloadIdentifier identifier, Integer byteValue) {
        // If the lookup yields null, getStartBit throws NullPointerException, so the identifier
        // must have an entry in the map; a null byteValue also throws when it is unboxed.
        ConfigResponsePayload payload = ProductSettingsOnCoach500.getHmResponsePayloads().get(identifier);
        int startBit = payload.getStartBit();
        // The mask holds as many ones as the span is wide: startBit 2 and endBit 4 give 0b111, so
        // byte 0b10110100 (180) yields 0b101 (5).
        int mask = (1 << (payload.getEndBit() - startBit + 1)) - 1;
        return (byteValue >> startBit) & mask;
    }

    /** A new settings byte in which only the bits of the setting hold value; the others are kept. */
    public static int replaceValueInByte(ConfigPayloadIdentifier identifier, int value, int byteValue) {
        ConfigResponsePayload payload = ProductSettingsOnCoach500.getHmResponsePayloads().get(identifier);
        int startBit = payload.getStartBit();
        // This is the same span mask shifted into place: startBit 2 and endBit 4 give 0b00011100.
        int mask = ((1 << (payload.getEndBit() - startBit + 1)) - 1) << startBit;
        // The span is cleared, then value is shifted in and masked, so bits of value wider than
        // the span are dropped: byte 0xff with value 0 gives 0xe3, and value 9 in that span stores
        // 1.
        return (byteValue & ~mask) | ((value << startBit) & mask);
    }

    /**
     * Bytes of a request: the command's starting bytes, then the payload bytes. Payload byte
     * positions count from the end of the starting bytes; values come from extra under the
     * payload identifier's name (numbers, or hex strings for text). Payloads without a value are
     * left at 0.
     */
    public static byte[] hexStringRequestToByteArray(ConfigCommand command,
                                                     HashMap<ConfigPayloadIdentifier, ConfigRequestPayload> payloads,
                                                     HashMap<String, Object> extra) {
        // The command's starting bytes, written as hex, always come first in the frame.
        byte[] prefix = hexStringToByteArray(command.getRequest().getStartingBytes());
        // The body size is the highest end byte plus one, so payloads can be listed in any order
        // and any gaps stay 0; with no payloads the body is empty and the frame is just the
        // prefix.
        int payloadLength = 0;
        if (payloads != null) {
            for (ConfigRequestPayload payload : payloads.values()) {
                // A payload without an end byte does not count toward the size.
                if (payload.getEndByte() != null) {
                    payloadLength = Math.max(payloadLength, payload.getEndByte() + 1);
                }
            }
        }
        // Java fills new arrays with zeros, which is what gives payloads without a value their 0.
        byte[] body = new byte[payloadLength];
        if (payloads != null && extra != null) {
            for (Map.Entry<ConfigPayloadIdentifier, ConfigRequestPayload> entry : payloads.entrySet()) {
                // extra is keyed by the enum constant's name, not by the enum itself, so each key
                // must match name() exactly.
                Object value = extra.get(entry.getKey().name());
                if (value != null) {
                    // Bit-span payloads that share a byte combine, since writePayload keeps the
                    // other bits; whole-range writes to the same byte would depend on the
                    // HashMap's unspecified order.
                    writePayload(body, entry.getValue(), value);
                }
            }
        }
        // copyOf makes the frame long enough and copies the prefix, then arraycopy puts the body
        // after it: prefix 0a 1b with body 05 00 gives 0a 1b 05 00.
        byte[] frame = Arrays.copyOf(prefix, prefix.length + body.length);
        System.arraycopy(body, 0, frame, prefix.length, body.length);
        return frame;
    }

    /**
     * A response frame made from its configuration, for devices played back from files: the
     * starting bytes, then each payload's value at its bytes; null when the frame has no size.
     */
    public static String buildFrameByID(ResponseFrameConfig frameConfig) {
        // A size of 0 or less means no frame is built, so callers must handle a null result.
        if (frameConfig.getDataFrameMaxSize() <= 0) {
            return null;
        }
        byte[] frame = new byte[frameConfig.getDataFrameMaxSize()];
        byte[] prefix = hexStringToByteArray(frameConfig.getStartingBytes());
        // Starting bytes longer than the frame are cut to fit.
        System.arraycopy(prefix, 0, frame, 0, Math.min(prefix.length, frame.length));
        if (frameConfig.getlResponsePayloads() != null) {
            // Unlike in requests, positions here count from the start of the frame, so payload
            // bytes may overwrite the starting bytes.
            for (ResponsePayload payload : frameConfig.getlResponsePayloads()) {
                // A payload with no value leaves its bytes as they were, either starting bytes or
                // 0.
                if (payload.getValue() == null) {
                    continue;
                }
                int size = payload.getEndByte() - payload.getStartByte() + 1;
                // The hex value becomes a number first and is then laid out over size bytes, right
                // to left when no direction is given: "0102" over two bytes gives 02 01. Because
                // the number passes through an int, bytes beyond the fourth come only from its
                // sign.
                byte[] value = valueToBytes(hexStringToInteger(payload.getValue()), size,
                        payload.getReadDirection() != null ? payload.getReadDirection() : ConfigPayloadReadDirection.RIGHT_TO_LEFT);
                // A payload that reaches past the frame size makes arraycopy throw
                // IndexOutOfBoundsException.
                System.arraycopy(value, 0, frame, payload.getStartByte(), size);
            }
        }
        return byteArrayToHexString(frame, true);
    }

    /**
     * Writes one value into body at the payload's bytes: strings go in as raw hex bytes, booleans
     * as 1 or 0, and other numbers either into a bit span of the start byte or across the whole
     * byte range.
     */
    private static void writePayload(byte[] body, ConfigPayload payload, Object value) {
        int startByte = payload.getStartByte();
        int endByte = payload.getEndByte();
        int size = endByte - startByte + 1;
        if (value instanceof String) {
            byte[] text = hexStringToByteArray((String) value);
            // Text longer than the payload is cut; shorter text leaves the rest of the range as it
            // was, which is 0 unless another payload wrote there.
            System.arraycopy(text, 0, body, startByte, Math.min(text.length, size));
            return;
        }
        // Any value that is not a String, Boolean or Number throws ClassCastException here.
        long number = value instanceof Boolean ? (((Boolean) value) ? 1 : 0) : ((Number) value).longValue();
        // When both bits are set, only the start byte is written, even if endByte is larger.
        if (payload.getStartBit() != null && payload.getEndBit() != null) {
            int startBit = payload.getStartBit();
            // For bits 1 to 3 the mask is 0b1110; number 5 in a byte of 0x81 gives (0x81 & ~0x0e)
            // | (0x0a & 0x0e) = 0x8b.
            int mask = ((1 << (payload.getEndBit() - startBit + 1)) - 1) << startBit;
            body[startByte] = (byte) ((body[startByte] & ~mask) | ((number << startBit) & mask));
            return;
        }
        ConfigPayloadReadDirection direction = payload.getReadDirection() != null
                ? payload.getReadDirection() : ConfigPayloadReadDirection.RIGHT_TO_LEFT;
        // A whole-range write of 0x1234 over 2 bytes gives 34 12 right to left and 12 34 left to
        // right.
        System.arraycopy(valueToBytes(number, size, direction), 0, body, startByte, size);
    }

    /**
     * Splits value into size bytes with the least significant first, and LEFT_TO_RIGHT reverses
     * that order; bytes beyond the value's width come from its sign, so -1 over 6 bytes is all ff,
     * and a size of 0 gives an empty array.
     */
    private static byte[] valueToBytes(long value, int size, ConfigPayloadReadDirection direction) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // The cast keeps the low 8 bits of each shifted value, and the arithmetic shift
            // carries the sign into the higher bytes.
            byte b = (byte) (value >> (8 * i));
            if (direction == ConfigPayloadReadDirection.LEFT_TO_RIGHT) {
                bytes[size - 1 - i] = b;
            } else {
                bytes[i] = b;
            }
        }
        return bytes;
    }
}

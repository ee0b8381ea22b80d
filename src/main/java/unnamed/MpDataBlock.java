/*
 * Splits a byte array into ID-tagged blocks. Each block is a 2-byte little-endian ID, a 1-byte
 * length and that many data bytes; for example, 05 00 02 AA BB gives ID 5 with data AA BB. parse
 * walks the array from front to back and stops at the first ID outside 1 to 254, returning the
 * blocks read so far. A declared length that runs past the end of the array makes it return null
 * instead of a partial list.
 */
package unnamed;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.core.utility.DataConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MpDataBlock {
    public int definedId;
    public int dataLength;
    public byte[] data;

    public MpDataBlock(int definedId, int dataLength, byte[] data) {
        this.definedId = definedId;
        this.dataLength = dataLength;
        this.data = data;
    }

    public static List<MpDataBlock> parse(byte[] raw) {
        List<MpDataBlock> list = new ArrayList<>();

        int offset = 0;
        int totalLength = raw.length;
        while (offset < raw.length) {
            // mp ID
            int id = (raw[offset + 1] << 8) & 0xFF00 | raw[offset] & 0xFF;
            // An ID of 0, or of 255 and above, ends parsing; blocks already read are kept.
            if (id > 0 && id < 0xFF) {
                offset += 2;
                int len = raw[offset++];
                // A zero-length block has its three header bytes consumed, but no entry is added.
                if (len == 0) {
                    // skip
                    continue;
                }

                int end = offset + len;
                if (end > totalLength) {
                    ZLogger.d("pos + length > totalLength, mp header invalid");
                    list = null;
                    break;
                }
                try {
                    // copyOfRange returns a new array holding exactly the len payload bytes.
                    byte[] value = Arrays.copyOfRange(raw, offset, end);
                    list.add(new MpDataBlock(id, len, value));
                    offset = end;
                } catch (Exception e) {
                    e.printStackTrace();
                    ZLogger.e(e.toString());
                    break;
                }
            } else {
                break;
            }
        }

        return list;
    }

    public byte[] getData() {
        return data;
    }

    public int getDefinedId() {
        return definedId;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "definedId:0x%04d, data: (%d) %s",
                definedId, dataLength, DataConverter.bytes2HexWithSeparate(data));
    }
}

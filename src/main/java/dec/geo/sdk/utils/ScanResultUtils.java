package dec.geo.sdk.utils;

import dec.geo.sdk.utils.logger.SdkLog;

import java.util.Arrays;

/**
 * Set of utility methods to parse byte arrays returned from Android Bluetooth scan.
 */
public class ScanResultUtils {

    private static final String TAG = ScanResultUtils.class.getSimpleName();

    private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09;

    /**
     * Extracts an array of bytes from the source, starting at the specified start index with specified length.
     *
     * @param source the source byte array.
     * @param startIndex the start index
     * @param length the number of elements to copy
     * @return returns the extracted bytes
     */
    private static byte[] extractBytes(final byte[] source, final int startIndex, final int length) {
        // Throws IndexOutOfBoundsException if the range exceeds the source; parseNameFromBytes
        // relies on this to reject truncated records.
        final byte[] bytes = new byte[length];
        System.arraycopy(source, startIndex, bytes, 0, length);
        return bytes;
    }

    /**
     * Parses the specified ScanRecord byte array containing the name information. Currently only the following tags are supported: local short name & local name.
     * When several name entries are present, the last one is returned.
     *
     * @param scanRecord the scan record
     * @return the local name value or null if name is not present or scan record is  invalid
     */
    public static String parseNameFromBytes(final byte[] scanRecord) {
        if (scanRecord == null) return null;

        int currentPosition = 0;
        int length;
        String localName = null;
        try {
            // Each entry is laid out as a length byte, a type byte, then length-1 data bytes.
            while (currentPosition < scanRecord.length) {

                // Get length of current record from first byte.
                length = scanRecord[currentPosition++] & 0xFF;

                // A zero length marks the end of meaningful data; the rest is padding.
                if (length == 0) {
                    break;
                }
                // Read entry type from second byte.
                final int type = scanRecord[currentPosition++] & 0xFF;

                if (type == DATA_TYPE_LOCAL_NAME_SHORT || type == DATA_TYPE_LOCAL_NAME_COMPLETE) {
                    // Bytes are decoded with the platform default charset.
                    localName = new String(extractBytes(scanRecord, currentPosition, length - 1));
                }
                // Skips the entry's data whether or not it was a name; a length of 1 moves nothing
                // beyond the type byte.
                currentPosition += length - 1;
            }
        } catch (final Exception e) {
            // A malformed length that runs past the array lands here, and any name parsed earlier
            // is discarded.
            SdkLog.e(TAG, "unable to parse scan record: " + Arrays.toString(scanRecord));
            // The record is invalid, so no name is returned
            return null;
        }
        return localName;
    }
}

/*
 * Parses raw BLE advertising payloads, which are a run of length-prefixed structures whose length
 * byte counts the type byte plus its data. Each public parser walks that run from index 0 and
 * stops at a zero length byte or the end of the array. The parsers either pull out the first
 * manufacturer-specific or local-name field, or decide whether the advertisement carries a
 * discoverable flag together with one of two configured service UUIDs. UUID matching reduces both
 * advertised and configured UUIDs to four hex digits and compares those strings. Any exception is
 * caught and logged, yielding null or false.
 */
package com.vallelia.ble.bluetooth.scan;

import com.vallelia.ble.bluetooth.service.BleServiceUuids;
import com.vallelia.ble.common.ByteUtils;
import com.vallelia.ble.logs.LogTool;

import java.io.UnsupportedEncodingException;

/**
 * The type Scanner service parser.
 */
public class ScannerServiceParser {

    private static final String TAG = "ScannerServiceParser";

    private static final int AD_TYPE_FLAGS = 0x01;
    private static final int AD_TYPE_INCOMPLETE_16BIT_UUIDS = 0x02;
    private static final int AD_TYPE_COMPLETE_16BIT_UUIDS = 0x03;
    private static final int AD_TYPE_INCOMPLETE_32BIT_UUIDS = 0x04;
    private static final int AD_TYPE_COMPLETE_32BIT_UUIDS = 0x05;
    private static final int AD_TYPE_INCOMPLETE_128BIT_UUIDS = 0x06;
    private static final int AD_TYPE_COMPLETE_128BIT_UUIDS = 0x07;
    private static final int AD_TYPE_SHORT_LOCAL_NAME = 0x08;
    private static final int AD_TYPE_COMPLETE_LOCAL_NAME = 0x09;

    private static final byte LIMITED_DISCOVERABLE_FLAG = 0x01;
    private static final byte GENERAL_DISCOVERABLE_FLAG = 0x02;


    /**
     * 读取16位int值
     *
     * @param data   the data
     * @param offset the offset
     * @return int
     */
    private static int readUint16(byte[] data, int offset) {
        // Little-endian: bytes 0x34, 0x12 give 0x1234, which matchUuid16 formats as "1234".
        return (((data[offset]) & 0xFF) | ((data[offset + 1] & 0xFF) << 8));
    }

    /**
     * 使用2个字节的值匹配
     *
     * @param serviceUuids the service uuids
     * @param data         the data
     * @param offset       the offset
     * @param length       the length
     * @return boolean boolean
     */
    private static boolean matchUuid16(String[] serviceUuids, byte[] data, int offset, int length) {
        int uuid16 = readUint16(data, offset);
        String uuid = String.format("%04x", uuid16);
        return containsUuidShort(serviceUuids, uuid);
    }

    private static boolean matchUuid32(String[] serviceUuids, byte[] data, int offset, int length) {
        // Reads the two bytes starting four before the end of the entry, so for a 4-byte entry
        // these are its first two bytes.
        int uuid = readUint16(data, (offset + length - 4));
        String uuidStr = String.format("%04x", uuid);
        return containsUuidShort(serviceUuids, uuidStr);
    }

    private static boolean matchUuid128(String[] serviceUuids, byte[] data, int offset, int length) {
        // For a 16-byte entry, offset + 12 selects bytes 12 and 13, the short-UUID part of a
        // little-endian 128-bit UUID.
        int uuid = readUint16(data, (offset + length - 4));
        String uuidStr = String.format("%04x", uuid);
        return containsUuidShort(serviceUuids, uuidStr);
    }

    /**
     * 匹配mainService
     *
     * @param data the data
     * @return boolean boolean
     */
    public static boolean matchesPrimaryService(byte[] data) {
        // A match on either of the two UUIDs is enough.
        String[] serviceUuids = {BleServiceUuids.FIRST_PRIMARY_SERVICE_UUID.toString(), BleServiceUuids.SECOND_PRIMARY_SERVICE_UUID.toString()};
        return matchesServiceUuids(data, serviceUuids);
    }

    /**
     * 匹配SecondaryService服务
     *
     * @param data the data
     * @return boolean boolean
     */
    public static boolean matchesSecondaryService(byte[] data) {
        String[] serviceUuids = {BleServiceUuids.FIRST_SECONDARY_SERVICE_UUID.toString(), BleServiceUuids.SECOND_SECONDARY_SERVICE_UUID.toString()};
        return matchesServiceUuids(data, serviceUuids);
    }

    public static byte[] getManufacturerData(byte[] data) {
        byte[] mb = null;
        try {
            int currentPos = 0;
            int length = data.length;
            byte[] buffer = new byte[62];
            while (currentPos < length) {
                // The length byte covers the type byte and the payload, so a field occupies
                // fieldLength + 1 bytes.
                int fieldLength = data[currentPos] & 0xFF;
                // A zero length marks the padding at the end of the payload.
                if (fieldLength == 0) {
                    break;
                }
                byte fieldByte = data[currentPos + 1];
                // Compares against 0xFF, the manufacturer-specific type. Bytes 03 FF 12 34 give
                // fieldLength 3, so 2 payload bytes are taken starting at currentPos + 2.
                if (fieldByte == (byte) (0xFF & 0xff)) {
                    ByteUtils.copyBytes(data, buffer, currentPos + 2, fieldLength - 1);
                    mb = new byte[fieldLength - 1];
                    ByteUtils.copyBytes(buffer, mb, 0, fieldLength - 1);
                    break;
                } else {
                    currentPos += fieldLength + 1;
                }
            }
        } catch (Exception e) {
            // A truncated field throws out of the array and ends up here, leaving mb null.
            LogTool.printError(TAG, e.getMessage());
        }

        return mb;
    }

    public static String getLocalName(byte[] data) {
        String mb = null;
        try {
            int currentPos = 0;
            int length = data.length;
            while (currentPos < length) {
                int fieldLength = data[currentPos] & 0xFF;
                if (fieldLength == 0) {
                    break;
                }
                byte fieldByte = data[currentPos + 1];
                // Takes the first name field found, whether it is short or complete.
                if (fieldByte == AD_TYPE_COMPLETE_LOCAL_NAME || fieldByte == AD_TYPE_SHORT_LOCAL_NAME) {
                    mb = decodeUtf8(data, currentPos + 2, fieldLength - 1);
                    break;
                } else {
                    currentPos += fieldLength + 1;
                }
            }
        } catch (Exception e) {
            LogTool.printError(TAG, e.getMessage());
        }

        return mb;
    }

    public static String decodeUtf8(byte[] b, int start, int len) {
        try {
            return new String(b, start, len, "UTF-8");
        } catch (UnsupportedEncodingException | IndexOutOfBoundsException e) {
            // A field whose length runs past the array yields null.
            return null;
        }
    }

    private static boolean matchesServiceUuids(byte[] data, String[] serviceUuids) {
        if (data == null) {
            return false;
        }
        boolean limitedDiscoverable = false;
        boolean generalDiscoverable = false;
        boolean hasServiceUuid = false;
        try {
            int currentPos = 0;
            int length = data.length;
            while (currentPos < length) {
                int fieldLength = data[currentPos] & 0xFF;
                if (fieldLength == 0) {
                    break;
                }
                byte fieldByte = data[currentPos + 1];
                if (fieldByte == AD_TYPE_INCOMPLETE_16BIT_UUIDS || fieldByte == AD_TYPE_COMPLETE_16BIT_UUIDS) {
                    // Steps one 2-byte entry at a time: fieldLength 5 gives entries at currentPos
                    // + 2 and currentPos + 4. Once a match is found, the short-circuit skips
                    // further matching calls.
                    for (int i = currentPos + 2; i < currentPos + fieldLength; i += 2) {
                        hasServiceUuid = hasServiceUuid || matchUuid16(serviceUuids, data, i, 2);
                    }
                } else if (fieldByte == AD_TYPE_INCOMPLETE_32BIT_UUIDS || fieldByte == AD_TYPE_COMPLETE_32BIT_UUIDS) {
                    for (int i = currentPos + 2; i < currentPos + fieldLength; i += 4) {
                        hasServiceUuid = hasServiceUuid || matchUuid32(serviceUuids, data, i, 4);
                    }
                } else if (fieldByte == AD_TYPE_INCOMPLETE_128BIT_UUIDS || fieldByte == AD_TYPE_COMPLETE_128BIT_UUIDS) {
                    for (int i = currentPos + 2; i < currentPos + fieldLength; i += 16) {
                        hasServiceUuid = hasServiceUuid || matchUuid128(serviceUuids, data, i, 16);
                    }
                } else if (fieldByte == AD_TYPE_FLAGS) {
                    // Only the first byte of the flags field is read.
                    byte aByte = data[currentPos + 2];
                    //判断数据中 如果标记位中 记录了 告诉主机是否可以被连接
                    //如果不可以被连接 则过滤设备
                    int mf = aByte & (LIMITED_DISCOVERABLE_FLAG | GENERAL_DISCOVERABLE_FLAG);
                    if(mf > 0){
                        generalDiscoverable = true;
                    }else{
                        generalDiscoverable = false;
                    }
                    // Set whenever any flags field is present, whatever its value.
                    limitedDiscoverable = true;

                }
                currentPos += fieldLength + 1;
            }
        } catch (Exception e) {
            LogTool.printError(TAG, e.getMessage());
            return false;
        }
        // True only when a flags field was seen, its last value had a discoverable bit, and at
        // least one listed UUID matched.
        return (limitedDiscoverable && generalDiscoverable) && hasServiceUuid;
    }

    /**
     * 是否包含此uuid
     *
     * @param serviceUuids the service uuids
     * @param uuid         the uuid
     * @return boolean boolean
     */
    private static boolean containsUuidShort(String[] serviceUuids, String uuid) {
        boolean isContains = false;
        for (String serverUuid : serviceUuids) {
            // Characters 4 to 8 of the canonical UUID string, so
            // "0000abcd-0000-1000-8000-00805f9b34fb" gives "abcd". The case-insensitive comparison
            // then matches the lowercase hex from the matchers.
            String shortUUid = serverUuid.substring(4, 8);
            if (uuid.equalsIgnoreCase(shortUUid)) {
                isContains = true;
                break;
            }
        }
        return isContains;
    }
}

/*
 * Turns text into UTF-8 bytes for the protocol layer; convertJson is a plain alias of
 * convertString.
 */
package com.vallelia.ble.common;

import java.nio.charset.StandardCharsets;

/**
 * Text handed to the protocol layer: UTF-8 bytes; null is sent as no bytes.
 */
public final class StringConverter {

    private StringConverter() {
    }

    public static byte[] convertString(String text) {
        // Returns a new empty array rather than null, so callers can always read length; a
        // non-ASCII letter such as é takes two bytes.
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    /** A JSON command body, as UTF-8 bytes. */
    public static byte[] convertJson(String json) {
        return convertString(json);
    }
}

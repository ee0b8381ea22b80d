/*
 * Delegates to StringConverter.convertJson, so the body becomes UTF-8 bytes and a null body
 * becomes an empty array.
 */
package com.vallelia.ble.common;

/**
 * A JSON command body, as the bytes handed to the protocol layer.
 */
public final class DataEncoder {

    private DataEncoder() {
    }

    public static byte[] encode(String json) {
        return StringConverter.convertJson(json);
    }
}

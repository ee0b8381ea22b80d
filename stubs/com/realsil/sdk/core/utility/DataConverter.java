/* Stand-in for the Realsil (Realtek) DFU SDK (com.realsil.sdk, vendor jars only, not served by Maven Central): only the members the app's copies of its classes call, under the vendor jar's own (obfuscated) names. It reaches no device and no network. */
package com.realsil.sdk.core.utility;

public final class DataConverter {
    private DataConverter() {
    }

    /** The bytes as two-digit upper-case hex values separated by a space, for example "0A FF 01". */
    public static String bytes2HexWithSeparate(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte value : bytes) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", value & 0xFF));
        }
        return builder.toString();
    }
}

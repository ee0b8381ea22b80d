/*
 * Holds a byte array together with a notification flag.
 */
package unnamed;

import java.util.Arrays;

public class BinaryPayload {

    public final byte[] bytes;
    public final boolean isNotificationEnabled;

    public BinaryPayload(final byte[] bytes, final boolean isNotificationEnabled) {
        // The array is copied here and again in getBytes, so later writes to the caller's array
        // don't reach the held one; a null array throws here.
        this.bytes = Arrays.copyOf(bytes, bytes.length);
        this.isNotificationEnabled = isNotificationEnabled;
    }

    public byte[] getBytes() {
        return Arrays.copyOf(bytes, bytes.length);
    }

    public boolean isEnabled() {
        return isNotificationEnabled;
    }
}

/*
 * Checked exception with a fixed message; it takes no cause and no custom text.
 */
package unnamed;

/**
 * A device connection that did not complete: the attempt timed out or the permission it needs was
 * refused.
 */
public final class ConnectTimeoutException extends Exception {

    public ConnectTimeoutException() {
        super("Device connection timed out");
    }
}

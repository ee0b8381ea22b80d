package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * Watchdog that closes a socket when its deadline passes, which interrupts any I/O blocked on it.
 */
public final class SocketTimeout extends TimeoutWatchdog {

    public final Socket socket;

    public SocketTimeout(Socket socket) {
        Checks.checkParameterNotNull(socket, "socket");
        this.socket = socket;
    }

    /**
     * Called when the timeout fires; closes the socket.
     */
    @Override
    public void onTimeout() {
        // Close failures are logged, not thrown, so a timeout never raises from here.
        try {
            socket.close();
        } catch (Exception e) {
            SocketLogging.logger().log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // Only assertion errors the platform marks as ignorable are logged; any other is
            // rethrown.
            if (PlatformErrors.isIgnorableAssertion(e)) {
                SocketLogging.logger().log(Level.WARNING, "Failed to close timed out socket " + socket, e);
            } else {
                throw e;
            }
        }
    }

    /**
     * Returns an IOException to represent a timeout.
     *
     * @param cause the exception to attach as the cause, or null.
     */
    @Override
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }
}

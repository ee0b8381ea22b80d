package unnamed;

import java.io.IOException;

public interface SyncService extends BuilderOwner {

    /**
     * The primary connection.
     */
    Connection getPrimary();

    /**
     * The secondary connection.
     */
    Connection getSecondary();

    /**
     * Sends a message.
     *
     * @param message The message the service should send.
     */
    public void send(OutboundMessage message) throws IOException;

    /**
     * Returns the state of the {@link SyncService}.
     */
    ServiceState getState();

    /**
     * Count exposed by the service.
     */
    int getCount();
}

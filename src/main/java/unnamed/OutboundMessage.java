package unnamed;

/**
 * A message a {@link SyncService} sends.
 */
public interface OutboundMessage {
}

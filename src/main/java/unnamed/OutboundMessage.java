package unnamed;

/**
 * A message a {@link SyncService} sends. Nothing builds one yet, so it has no members.
 */
public interface OutboundMessage {
}

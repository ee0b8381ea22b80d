package unnamed;

/**
 * The state a {@link SyncService} reports. Nothing reads one yet, so it has no members.
 */
public interface ServiceState {
}

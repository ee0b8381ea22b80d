package unnamed;

/**
 * The state a {@link SyncService} reports.
 */
public interface ServiceState {
}

package unnamed;

/**
 * A connection of a {@link SyncService} (its primary or secondary one).
 */
public interface Connection {
}

package unnamed;

/**
 * A connection of a {@link SyncService} (its primary or secondary one). Nothing reads one yet, so it
 * has no members.
 */
public interface Connection {
}

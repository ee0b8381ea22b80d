/*
 * Unlike the other factories, it has no instance or get(). Each create call builds a new manager
 * and passes it through ClientPreconditions.checkNonNullProvides.
 */
package unnamed;

/**
 * Hands out the {@link DatabaseNotificationsManager} of the {@link DatabaseModule} directly; no
 * provider is kept for it.
 */
public final class DatabaseNotificationsManagerFactory {

    public static DatabaseNotificationsManager create(DatabaseModule module) {
        return ClientPreconditions.checkNonNullProvides(module.provideDatabaseNotificationsManager());
    }
}

/*
 * Dagger-style factory for DatabaseActivitiesManager. create wraps the module, get delegates to
 * the static provide, and provide calls provideDatabaseActivitiesManager and throws if it returns
 * null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link DatabaseActivitiesManager} built by {@link DatabaseModule#provideDatabaseActivitiesManager}; nothing is cached here.
 */
public final class DatabaseActivitiesManagerFactory implements Factory<DatabaseActivitiesManager> {
    public final DatabaseModule module;

    public DatabaseActivitiesManagerFactory(DatabaseModule module) {
        this.module = module;
    }

    public static DatabaseActivitiesManagerFactory create(DatabaseModule module) {
        return new DatabaseActivitiesManagerFactory(module);
    }

    public static DatabaseActivitiesManager provide(DatabaseModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDatabaseActivitiesManager());
    }

    @Override
    public DatabaseActivitiesManager get() {
        // Every get calls the module again, so whether instances are shared is decided by the
        // module.
        return provide(module);
    }
}

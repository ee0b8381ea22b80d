/*
 * Dagger factory that asks the module for a DatabaseUserManager on every get(), so each injection
 * site gets its own manager. checkNotNullFromProvides throws a NullPointerException if the module
 * returns null, and the static provide builds a manager without a factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link DatabaseUserManager} built by {@link DatabaseModule#provideDatabaseUserManager}; nothing is cached here.
 */
public final class DatabaseUserManagerFactory implements Factory<DatabaseUserManager> {
    public final DatabaseModule module;

    public DatabaseUserManagerFactory(DatabaseModule module) {
        this.module = module;
    }

    public static DatabaseUserManagerFactory create(DatabaseModule module) {
        return new DatabaseUserManagerFactory(module);
    }

    public static DatabaseUserManager provide(DatabaseModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDatabaseUserManager());
    }

    @Override
    public DatabaseUserManager get() {
        return provide(module);
    }
}

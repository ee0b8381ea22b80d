/*
 * Dagger factory whose get() calls the module's provider each time, so every injection gets a
 * separate DatabaseDeviceManager. checkNotNullFromProvides throws a NullPointerException if the
 * module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link DatabaseDeviceManager} built by {@link DatabaseModule#provideDatabaseDeviceManager}; nothing is cached here.
 */
public final class DatabaseDeviceManagerFactory implements Factory<DatabaseDeviceManager> {
    public final DatabaseModule module;

    public DatabaseDeviceManagerFactory(DatabaseModule module) {
        this.module = module;
    }

    /**
     * Only wraps the module; no manager is built until get() or provide runs.
     */
    public static DatabaseDeviceManagerFactory create(DatabaseModule module) {
        return new DatabaseDeviceManagerFactory(module);
    }

    public static DatabaseDeviceManager provide(DatabaseModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDatabaseDeviceManager());
    }

    @Override
    public DatabaseDeviceManager get() {
        return provide(module);
    }
}

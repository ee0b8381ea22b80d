/*
 * Lets Dagger build the service. get takes one LinkdataRepository and one
 * DatabaseActivitiesManager from their providers and hands them to the module through provide. The
 * static provide can also be called with instances already at hand. The providers decide whether
 * repeated gets share those dependencies.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link BluetoothService} built by {@link FeatureModule#createSyncOrchestrator}; nothing is cached here.
 */
public final class BluetoothServiceFactory implements Factory<BluetoothService> {
    public final FeatureModule module;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;
    public final Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider;

    public BluetoothServiceFactory(FeatureModule module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider) {
        this.module = module;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
        this.databaseActivitiesManagerProvider = databaseActivitiesManagerProvider;
    }

    public static BluetoothServiceFactory create(FeatureModule module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider) {
        return new BluetoothServiceFactory(module, linkdataRepositoryProvider, databaseActivitiesManagerProvider);
    }

    public static BluetoothService provide(FeatureModule instance, LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager) {
        // Throws a NullPointerException when createSyncOrchestrator returns null, so no null
        // service leaves this factory.
        return Preconditions.checkNotNullFromProvides(instance.createSyncOrchestrator(linkdataRepository, databaseActivitiesManager));
    }

    @Override
    public BluetoothService get() {
        // The providers are asked in argument order, repository first.
        return provide(module, linkdataRepositoryProvider.get(), databaseActivitiesManagerProvider.get());
    }
}

package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link BluetoothService} built by {@link ComponentFactory2#createSyncOrchestrator}; nothing is cached here.
 */
public final class BluetoothServiceFactory implements Factory<BluetoothService> {
    public final ComponentFactory2 module;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;
    public final Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider;

    public BluetoothServiceFactory(ComponentFactory2 module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider) {
        this.module = module;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
        this.databaseActivitiesManagerProvider = databaseActivitiesManagerProvider;
    }

    public static BluetoothServiceFactory create(ComponentFactory2 module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider) {
        return new BluetoothServiceFactory(module, linkdataRepositoryProvider, databaseActivitiesManagerProvider);
    }

    public static BluetoothService provide(ComponentFactory2 instance, LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager) {
        return Preconditions.checkNotNullFromProvides(instance.createSyncOrchestrator(linkdataRepository, databaseActivitiesManager));
    }

    @Override
    public BluetoothService get() {
        return provide(module, linkdataRepositoryProvider.get(), databaseActivitiesManagerProvider.get());
    }
}

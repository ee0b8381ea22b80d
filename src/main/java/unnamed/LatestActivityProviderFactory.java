/*
 * Supplies the graph's LatestActivityProvider from the module method createDeviceLinkUseCase. get
 * resolves the repository and the activities manager from their providers on each call. It passes
 * them to the static provide, which invokes the module and turns a null result into a
 * NullPointerException through Preconditions.checkNotNullFromProvides. The constructor and create
 * only keep references, so nothing is built before get.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link LatestActivityProvider} built by {@link FeatureModule#createDeviceLinkUseCase}; nothing is cached here.
 */
public final class LatestActivityProviderFactory implements Factory<LatestActivityProvider> {
    public final FeatureModule module;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;
    public final Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider;

    public LatestActivityProviderFactory(FeatureModule module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider) {
        this.module = module;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
        this.databaseActivitiesManagerProvider = databaseActivitiesManagerProvider;
    }

    public static LatestActivityProviderFactory create(FeatureModule module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider) {
        return new LatestActivityProviderFactory(module, linkdataRepositoryProvider, databaseActivitiesManagerProvider);
    }

    public static LatestActivityProvider provide(FeatureModule instance, LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager) {
        return Preconditions.checkNotNullFromProvides(instance.createDeviceLinkUseCase(linkdataRepository, databaseActivitiesManager));
    }

    @Override
    public LatestActivityProvider get() {
        // Both providers are resolved before the module is called, so an exception from either
        // provider stops the build before createDeviceLinkUseCase runs.
        return provide(module, linkdataRepositoryProvider.get(), databaseActivitiesManagerProvider.get());
    }
}

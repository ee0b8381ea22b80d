/*
 * Dagger factory that assembles an ActivityRepository from five dependencies: a link data
 * repository, an account provider and three database managers. Each comes from its own provider
 * and is passed to the forecast module's provider method. get() resolves all five and calls the
 * static provide(), which can also be called with instances already in hand.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link ActivityRepository} built by {@link ForecastModule#provideActivityRepository}; nothing is cached here.
 */
public final class ActivityRepositoryFactory implements Factory<ActivityRepository> {
    public final ForecastModule module;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;
    public final Provider<AccountProvider> accountProviderProvider;
    public final Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider;
    public final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;
    public final Provider<DatabaseUserManager> databaseUserManagerProvider;

    /**
     * The constructor only stores the module and the providers; nothing is resolved until get()
     * runs.
     */
    public ActivityRepositoryFactory(ForecastModule module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<AccountProvider> accountProviderProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider, Provider<DatabaseUserManager> databaseUserManagerProvider) {
        this.module = module;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
        this.accountProviderProvider = accountProviderProvider;
        this.databaseActivitiesManagerProvider = databaseActivitiesManagerProvider;
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
        this.databaseUserManagerProvider = databaseUserManagerProvider;
    }

    /**
     * Static creation point that builds a factory with the same module and providers as the
     * constructor.
     */
    public static ActivityRepositoryFactory create(ForecastModule module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<AccountProvider> accountProviderProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider, Provider<DatabaseUserManager> databaseUserManagerProvider) {
        return new ActivityRepositoryFactory(module, linkdataRepositoryProvider, accountProviderProvider, databaseActivitiesManagerProvider, databaseDeviceManagerProvider, databaseUserManagerProvider);
    }

    public static ActivityRepository provide(ForecastModule instance, LinkdataRepository linkdataRepository, AccountProvider accountProvider, DatabaseActivitiesManager databaseActivitiesManager, DatabaseDeviceManager databaseDeviceManager, DatabaseUserManager databaseUserManager) {
        // checkNotNullFromProvides throws if provideActivityRepository returns null, so callers
        // never receive a null repository.
        return Preconditions.checkNotNullFromProvides(instance.provideActivityRepository(linkdataRepository, accountProvider, databaseActivitiesManager, databaseDeviceManager, databaseUserManager));
    }

    @Override
    public ActivityRepository get() {
        // The providers are resolved in argument order on every call. Unless the providers or the
        // module method reuse instances, each call may yield a new repository built from new
        // dependencies.
        return provide(module, linkdataRepositoryProvider.get(), accountProviderProvider.get(), databaseActivitiesManagerProvider.get(), databaseDeviceManagerProvider.get(), databaseUserManagerProvider.get());
    }
}

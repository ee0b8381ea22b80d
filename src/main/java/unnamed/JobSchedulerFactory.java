/*
 * Bridges the graph's providers to the module method that builds the sync holder. get pulls one
 * value from each provider at call time and passes them to the static provide. provide calls the
 * module and rejects a null result. create and the constructor only store the module and
 * providers, so no dependency is resolved until get runs.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link JobScheduler} built by {@link FeatureModule#createAccountPreferencesSync}; nothing is cached here.
 */
public final class JobSchedulerFactory implements Factory<JobScheduler> {
    public final FeatureModule module;
    public final Provider<AccountProvider> accountProviderProvider;
    public final Provider<PreferencesAppManager> preferencesAppManagerProvider;
    public final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;

    public JobSchedulerFactory(FeatureModule module, Provider<AccountProvider> accountProviderProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider) {
        this.module = module;
        this.accountProviderProvider = accountProviderProvider;
        this.preferencesAppManagerProvider = preferencesAppManagerProvider;
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
    }

    public static JobSchedulerFactory create(FeatureModule module, Provider<AccountProvider> accountProviderProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider) {
        return new JobSchedulerFactory(module, accountProviderProvider, preferencesAppManagerProvider, databaseDeviceManagerProvider);
    }

    public static JobScheduler provide(FeatureModule instance, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager, DatabaseDeviceManager databaseDeviceManager) {
        // checkNotNullFromProvides throws a NullPointerException if createAccountPreferencesSync
        // returns null, so provide never returns null.
        return Preconditions.checkNotNullFromProvides(instance.createAccountPreferencesSync(accountProvider, preferencesAppManager, databaseDeviceManager));
    }

    @Override
    public JobScheduler get() {
        // Each call asks all three providers again, so the result is built from whatever they hand
        // out at that moment.
        return provide(module, accountProviderProvider.get(), preferencesAppManagerProvider.get(), databaseDeviceManagerProvider.get());
    }
}

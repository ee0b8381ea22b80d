/*
 * Dagger factory that builds a FavoriteDeviceChecker through
 * FeatureModule.createAccountDeviceSync, feeding it an AccountProvider and a DatabaseDeviceManager
 * drawn from two providers on every request.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link FavoriteDeviceChecker} built by {@link FeatureModule#createAccountDeviceSync}; nothing is cached here.
 */
public final class DeviceServiceProviderFactory implements Factory<FavoriteDeviceChecker> {
    /**
     * Module whose createAccountDeviceSync does the building; set once and never replaced.
     */
    public final FeatureModule module;
    public final Provider<AccountProvider> accountProviderProvider;
    public final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;

    public DeviceServiceProviderFactory(FeatureModule module, Provider<AccountProvider> accountProviderProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider) {
        this.module = module;
        this.accountProviderProvider = accountProviderProvider;
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
    }

    /**
     * Plain static counterpart of the constructor.
     */
    public static DeviceServiceProviderFactory create(FeatureModule module, Provider<AccountProvider> accountProviderProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider) {
        return new DeviceServiceProviderFactory(module, accountProviderProvider, databaseDeviceManagerProvider);
    }

    /**
     * Static, so a caller already holding the two dependencies can skip the providers; a null
     * result from the module ends in NullPointerException.
     */
    public static FavoriteDeviceChecker provide(FeatureModule instance, AccountProvider accountProvider, DatabaseDeviceManager databaseDeviceManager) {
        return Preconditions.checkNotNullFromProvides(instance.createAccountDeviceSync(accountProvider, databaseDeviceManager));
    }

    @Override
    public FavoriteDeviceChecker get() {
        // The account provider is resolved before the database manager, as Java evaluates
        // arguments left to right; both are fetched again on each get.
        return provide(module, accountProviderProvider.get(), databaseDeviceManagerProvider.get());
    }
}

/*
 * Dagger factory that builds a DeviceSyncService through ForecastModule, pulling its three
 * dependencies from providers each time get runs.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link DeviceSyncService} built by {@link ForecastModule#provideDeviceSyncService}; nothing is cached here.
 */
public final class DeviceSyncServiceFactory implements Factory<DeviceSyncService> {
    /**
     * Module that holds provideDeviceSyncService; set once.
     */
    public final ForecastModule module;
    public final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;
    public final Provider<GeonauteSdkManager> geonauteSdkManagerProvider;
    public final Provider<AccountProvider> accountProviderProvider;

    /**
     * Providers are stored and not called yet.
     */
    public DeviceSyncServiceFactory(ForecastModule module, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider, Provider<GeonauteSdkManager> geonauteSdkManagerProvider, Provider<AccountProvider> accountProviderProvider) {
        this.module = module;
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
        this.geonauteSdkManagerProvider = geonauteSdkManagerProvider;
        this.accountProviderProvider = accountProviderProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static DeviceSyncServiceFactory create(ForecastModule module, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider, Provider<GeonauteSdkManager> geonauteSdkManagerProvider, Provider<AccountProvider> accountProviderProvider) {
        return new DeviceSyncServiceFactory(module, databaseDeviceManagerProvider, geonauteSdkManagerProvider, accountProviderProvider);
    }

    /**
     * Usable without a factory instance; whatever the module returns is checked, and null becomes
     * a NullPointerException.
     */
    public static DeviceSyncService provide(ForecastModule instance, DatabaseDeviceManager databaseDeviceManager, GeonauteSdkManager geonauteSdkManager, AccountProvider accountProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceSyncService(databaseDeviceManager, geonauteSdkManager, accountProvider));
    }

    @Override
    public DeviceSyncService get() {
        // Providers are called left to right, database manager, SDK manager, account provider, on
        // every get, so no instance is reused here; a provider that throws stops the build before
        // the module runs.
        return provide(module, databaseDeviceManagerProvider.get(), geonauteSdkManagerProvider.get(), accountProviderProvider.get());
    }
}

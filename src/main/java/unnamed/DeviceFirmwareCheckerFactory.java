/*
 * Dagger factory for DeviceFirmwareChecker. It keeps the module and three providers. get pulls one
 * value from each provider, in the order account, preferences, device database, and passes them to
 * the static provide, which calls the module method and rejects a null result. create only offers
 * a static way to call the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link DeviceFirmwareChecker} built by {@link FirmwareModule#provideDeviceFirmwareChecker}; nothing is cached here.
 */
public final class DeviceFirmwareCheckerFactory implements Factory<DeviceFirmwareChecker> {
    public final FirmwareModule module;
    public final Provider<AccountProvider> accountProviderProvider;
    public final Provider<PreferencesAppManager> preferencesAppManagerProvider;
    public final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;

    public DeviceFirmwareCheckerFactory(FirmwareModule module, Provider<AccountProvider> accountProviderProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider) {
        this.module = module;
        this.accountProviderProvider = accountProviderProvider;
        this.preferencesAppManagerProvider = preferencesAppManagerProvider;
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
    }

    public static DeviceFirmwareCheckerFactory create(FirmwareModule module, Provider<AccountProvider> accountProviderProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider) {
        return new DeviceFirmwareCheckerFactory(module, accountProviderProvider, preferencesAppManagerProvider, databaseDeviceManagerProvider);
    }

    public static DeviceFirmwareChecker provide(FirmwareModule instance, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager, DatabaseDeviceManager databaseDeviceManager) {
        // checkNotNullFromProvides throws if the module returns null, so get never returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceFirmwareChecker(accountProvider, preferencesAppManager, databaseDeviceManager));
    }

    @Override
    public DeviceFirmwareChecker get() {
        // Each get asks the providers again, so whatever they return at that moment goes into the
        // next checker built.
        return provide(module, accountProviderProvider.get(), preferencesAppManagerProvider.get(), databaseDeviceManagerProvider.get());
    }
}

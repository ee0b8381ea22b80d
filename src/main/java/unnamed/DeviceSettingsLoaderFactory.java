/*
 * Dagger factory building a DeviceSettingsLoader through
 * FeatureModule.createBluetoothConnectionManager from a NotificationScheduler and an SdkManager
 * taken from providers.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link DeviceSettingsLoader} built by {@link FeatureModule#createBluetoothConnectionManager}; nothing is cached here.
 */
public final class DeviceSettingsLoaderFactory implements Factory<DeviceSettingsLoader> {
    public final FeatureModule module;
    public final Provider<NotificationScheduler> notificationSchedulerProvider;
    public final Provider<SdkManager> sdkManagerProvider;

    public DeviceSettingsLoaderFactory(FeatureModule module, Provider<NotificationScheduler> notificationSchedulerProvider, Provider<SdkManager> sdkManagerProvider) {
        this.module = module;
        this.notificationSchedulerProvider = notificationSchedulerProvider;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static DeviceSettingsLoaderFactory create(FeatureModule module, Provider<NotificationScheduler> notificationSchedulerProvider, Provider<SdkManager> sdkManagerProvider) {
        return new DeviceSettingsLoaderFactory(module, notificationSchedulerProvider, sdkManagerProvider);
    }

    /**
     * Static, so it can run without a factory; the module's result is checked and null becomes a
     * NullPointerException.
     */
    public static DeviceSettingsLoader provide(FeatureModule instance, NotificationScheduler notificationScheduler, SdkManager sdkManager) {
        return Preconditions.checkNotNullFromProvides(instance.createBluetoothConnectionManager(notificationScheduler, sdkManager));
    }

    @Override
    public DeviceSettingsLoader get() {
        // The scheduler provider is called before the SDK provider; both are asked on every get,
        // so repeated calls can yield distinct loaders unless the module returns a shared one.
        return provide(module, notificationSchedulerProvider.get(), sdkManagerProvider.get());
    }
}

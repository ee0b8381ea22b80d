/*
 * Dagger factory for SettingsService. get() pulls one NotificationScheduler and one SdkManager
 * from their providers and passes them through the static provide method to the module, which
 * builds the service.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link SettingsService} built by {@link FeatureModule#createBluetoothStateUseCase}; nothing is cached here.
 */
public final class SettingsServiceFactory implements Factory<SettingsService> {
    public final FeatureModule module;
    public final Provider<NotificationScheduler> notificationSchedulerProvider;
    public final Provider<SdkManager> sdkManagerProvider;

    public SettingsServiceFactory(FeatureModule module, Provider<NotificationScheduler> notificationSchedulerProvider, Provider<SdkManager> sdkManagerProvider) {
        this.module = module;
        this.notificationSchedulerProvider = notificationSchedulerProvider;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    /**
     * Static alternative to the constructor; it stores the three arguments unchanged.
     */
    public static SettingsServiceFactory create(FeatureModule module, Provider<NotificationScheduler> notificationSchedulerProvider, Provider<SdkManager> sdkManagerProvider) {
        return new SettingsServiceFactory(module, notificationSchedulerProvider, sdkManagerProvider);
    }

    public static SettingsService provide(FeatureModule instance, NotificationScheduler notificationScheduler, SdkManager sdkManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null service.
        return Preconditions.checkNotNullFromProvides(instance.createBluetoothStateUseCase(notificationScheduler, sdkManager));
    }

    @Override
    public SettingsService get() {
        // Each call asks both providers again, so the service gets whatever instances they hand
        // out at that moment.
        return provide(module, notificationSchedulerProvider.get(), sdkManagerProvider.get());
    }
}

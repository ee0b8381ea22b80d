/*
 * Dagger factory that builds a new FirmwareUpgradeController on every get(). It pulls a downloader
 * and a notification scheduler from their providers and passes them to the module's
 * createFirmwareInstallUseCase. The static create builds the factory from providers, and provide
 * calls the module directly with ready instances. Both let component code use either path.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link FirmwareUpgradeController} built by {@link FeatureModule#createFirmwareInstallUseCase}; nothing is cached here.
 */
public final class FirmwareUpgradeControllerFactory implements Factory<FirmwareUpgradeController> {
    public final FeatureModule module;
    public final Provider<FirmwareDownloader> firmwareDownloaderProvider;
    public final Provider<NotificationScheduler> notificationSchedulerProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public FirmwareUpgradeControllerFactory(FeatureModule module, Provider<FirmwareDownloader> firmwareDownloaderProvider, Provider<NotificationScheduler> notificationSchedulerProvider) {
        this.module = module;
        this.firmwareDownloaderProvider = firmwareDownloaderProvider;
        this.notificationSchedulerProvider = notificationSchedulerProvider;
    }

    public static FirmwareUpgradeControllerFactory create(FeatureModule module, Provider<FirmwareDownloader> firmwareDownloaderProvider, Provider<NotificationScheduler> notificationSchedulerProvider) {
        return new FirmwareUpgradeControllerFactory(module, firmwareDownloaderProvider, notificationSchedulerProvider);
    }

    public static FirmwareUpgradeController provide(FeatureModule instance, FirmwareDownloader firmwareDownloader, NotificationScheduler notificationScheduler) {
        // checkNotNullFromProvides throws if the module method returns null, so a caller never
        // receives a null controller.
        return Preconditions.checkNotNullFromProvides(instance.createFirmwareInstallUseCase(firmwareDownloader, notificationScheduler));
    }

    @Override
    public FirmwareUpgradeController get() {
        // Asks both providers again on each call; whether they return shared instances depends on
        // how those providers are scoped.
        return provide(module, firmwareDownloaderProvider.get(), notificationSchedulerProvider.get());
    }
}

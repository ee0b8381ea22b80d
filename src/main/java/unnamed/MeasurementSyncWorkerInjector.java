/*
 * Fills MeasurementSyncWorker's public fields through Dagger's MembersInjector: injectMembers
 * pulls one instance from each provider and assigns it through a static inject method. The static
 * methods also work on their own, to set a single field.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MeasurementSyncWorkerInjector implements MembersInjector<MeasurementSyncWorker> {
    private final Provider<DailyActivityLinkDataModifier> dataMapperProvider;
    private final Provider<SdkManager> idoDeviceManagerProvider;
    private final Provider<LinkdataRepository> measurementRepositoryProvider;

    public MeasurementSyncWorkerInjector(
            Provider<DailyActivityLinkDataModifier> dataMapperProvider,
            Provider<SdkManager> idoDeviceManagerProvider,
            Provider<LinkdataRepository> measurementRepositoryProvider) {
        this.dataMapperProvider = dataMapperProvider;
        this.idoDeviceManagerProvider = idoDeviceManagerProvider;
        this.measurementRepositoryProvider = measurementRepositoryProvider;
    }

    @Override
    public void injectMembers(MeasurementSyncWorker instance) {
        // Each call gets a fresh value from every provider, so whether instances are shared
        // depends on the providers' scope.
        injectDataMapper(instance, dataMapperProvider.get());
        injectIdoDeviceManager(instance, idoDeviceManagerProvider.get());
        injectMeasurementRepository(instance, measurementRepositoryProvider.get());
    }

    public static void injectDataMapper(MeasurementSyncWorker instance, DailyActivityLinkDataModifier dailyActivityLinkDataModifier) {
        // A plain field assignment with no null check, so a null from a provider is stored as it
        // is.
        instance.dataMapper = dailyActivityLinkDataModifier;
    }

    public static void injectIdoDeviceManager(MeasurementSyncWorker instance, SdkManager sdkManager) {
        instance.idoDeviceManager = sdkManager;
    }

    public static void injectMeasurementRepository(MeasurementSyncWorker instance, LinkdataRepository linkdataRepository) {
        instance.measurementRepository = linkdataRepository;
    }
}

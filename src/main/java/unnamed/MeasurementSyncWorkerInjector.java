package unnamed;

/**
 * Sets the injected fields of MeasurementSyncWorker; each call overwrites the field.
 */
public final class MeasurementSyncWorkerInjector {

    public static void injectDataMapper(MeasurementSyncWorker instance, DailyActivityLinkDataModifier dailyActivityLinkDataModifier) {
        instance.dataMapper = dailyActivityLinkDataModifier;
    }

    public static void injectIdoDeviceManager(MeasurementSyncWorker instance, SdkManager sdkManager) {
        instance.idoDeviceManager = sdkManager;
    }

    public static void injectMeasurementRepository(MeasurementSyncWorker instance, LinkdataRepository linkdataRepository) {
        instance.measurementRepository = linkdataRepository;
    }
}

/*
 * Holds three dependencies, which MeasurementSyncWorkerInjector sets from its providers.
 */
package unnamed;

public class MeasurementSyncWorker {
    public DailyActivityLinkDataModifier dataMapper;
    public SdkManager idoDeviceManager;
    public LinkdataRepository measurementRepository;
}

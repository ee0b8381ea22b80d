package unnamed;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class MeasurementSyncWorker {
    public DailyActivityLinkDataModifier dataMapper;
    public SdkManager idoDeviceManager;
    public LinkdataRepository measurementRepository;
}

package unnamed;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class ActivitySyncWorker {
    public DailyActivityLinkDataModifier dataMapper;
}

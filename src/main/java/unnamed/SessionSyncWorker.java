package unnamed;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class SessionSyncWorker {
    public DailyActivityLinkDataModifier dataMapper;
}

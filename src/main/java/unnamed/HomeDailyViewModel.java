/*
 * Holds the five dependencies of the daily home screen in public final fields, set once in the
 * constructor and never reassigned. No logic runs here. Other classes read the repositories and
 * managers straight from these fields.
 */
package unnamed;

public class HomeDailyViewModel {
    /**
     * Public and final: callers may read it directly, and it can't be swapped after construction.
     */
    public final ActivityRepository activityRepository;
    public final LinkdataRepository linkdataRepository;
    public final DatabaseActivitiesManager databaseActivitiesManager;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final AccountProvider accountProvider;

    public HomeDailyViewModel(ActivityRepository activityRepository, LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider) {
        this.activityRepository = activityRepository;
        this.linkdataRepository = linkdataRepository;
        this.databaseActivitiesManager = databaseActivitiesManager;
        this.databaseDeviceManager = databaseDeviceManager;
        this.accountProvider = accountProvider;
    }
}

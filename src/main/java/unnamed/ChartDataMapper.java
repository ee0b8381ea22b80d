/*
 * Only holds the activity repository, user database manager and account provider it is built with,
 * in public final fields; ChartDataModule creates a new one per request.
 */
package unnamed;

public class ChartDataMapper {
    public final ActivityRepository activityRepository;
    public final DatabaseUserManager databaseUserManager;
    public final AccountProvider accountProvider;

    public ChartDataMapper(ActivityRepository activityRepository, DatabaseUserManager databaseUserManager, AccountProvider accountProvider) {
        this.activityRepository = activityRepository;
        this.databaseUserManager = databaseUserManager;
        this.accountProvider = accountProvider;
    }
}

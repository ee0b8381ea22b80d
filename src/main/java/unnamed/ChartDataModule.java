/*
 * Has no state of its own; the mapper gets the three dependencies exactly as they are passed in.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class ChartDataModule {

    public ChartDataMapper provideChartDataMapper(ActivityRepository activityRepository, DatabaseUserManager databaseUserManager, AccountProvider accountProvider) {
        return new ChartDataMapper(activityRepository, databaseUserManager, accountProvider);
    }
}

/*
 * Has only a static create, so callers pass the module and the three dependencies each time and
 * get the module's mapper, a new one per call.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through ChartDataModule.provideChartDataMapper; a null from the module fails here.
 */
public final class ChartDataMapperFactory {
    public static ChartDataMapper create(ChartDataModule module, ActivityRepository activityRepository, DatabaseUserManager databaseUserManager, AccountProvider accountProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideChartDataMapper(activityRepository, databaseUserManager, accountProvider));
    }
}

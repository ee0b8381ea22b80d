/*
 * Static entry point that holds no state: it forwards its nine collaborators, in the same order,
 * to NightDetailsModule and returns the presenter the module builds. Dagger's
 * checkNotNullFromProvides returns that presenter unchanged and throws only when it is null, so
 * callers always receive an instance.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds the object through NightDetailsModule.provideNightDetailsPeriodNightPresenter; a null from the module fails here.
 */
public final class NightDetailsViewModelFactory {
    public static NightDetailsPeriodNightPresenter create(NightDetailsModule module, Context context, ActivityRepository activityRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRepository, SettingsService settingsService, DatabaseActivitiesManager databaseActivitiesManager, ChartDataMapper chartDataMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideNightDetailsPeriodNightPresenter(context, activityRepository, accountProvider, databaseUserManager, databaseDeviceManager, linkdataRepository, settingsService, databaseActivitiesManager, chartDataMapper));
    }
}

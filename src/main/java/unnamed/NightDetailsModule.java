/*
 * Builds the night page presenter from its nine collaborators, passing them through unchanged in
 * constructor order; NightDetailsViewModelFactory calls this method and rejects a null result.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class NightDetailsModule {

    public NightDetailsPeriodNightPresenter provideNightDetailsPeriodNightPresenter(Context context, ActivityRepository activityRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRepository, SettingsService settingsService, DatabaseActivitiesManager databaseActivitiesManager, ChartDataMapper chartDataMapper) {
        return new NightDetailsPeriodNightPresenter(context, activityRepository, accountProvider, databaseUserManager, databaseDeviceManager, linkdataRepository, settingsService, databaseActivitiesManager, chartDataMapper);
    }
}

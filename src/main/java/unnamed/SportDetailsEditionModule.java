/*
 * Builds the edition presenter by passing its nine dependencies straight to the constructor in the
 * same order. The module keeps no state of its own, so every call depends only on its arguments.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class SportDetailsEditionModule {

    public SportDetailsEditionPresenter provideSportDetailsEditionPresenter(Context context, ActivityRepository activityRepository, LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, DatabaseDeviceManager databaseDeviceManager, SportEventBus sportEventBus, SchedulerProvider schedulerProvider) {
        return new SportDetailsEditionPresenter(context, activityRepository, linkdataRepository, databaseActivitiesManager, preferencesAppManager, accountProvider, databaseDeviceManager, sportEventBus, schedulerProvider);
    }
}

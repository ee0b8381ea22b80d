/*
 * Offers one static step that asks the module for an edition presenter built from the given
 * dependencies, so the module call and its null check live in one place.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds the object through SportDetailsEditionModule.provideSportDetailsEditionPresenter; a null from the module fails here.
 */
public final class SportDetailsEditionViewModelFactory {
    /**
     * checkNotNullFromProvides throws a NullPointerException when the module returns null;
     * otherwise the presenter is returned as the module built it.
     */
    public static SportDetailsEditionPresenter create(SportDetailsEditionModule module, Context context, ActivityRepository activityRepository, LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, DatabaseDeviceManager databaseDeviceManager, SportEventBus sportEventBus, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideSportDetailsEditionPresenter(context, activityRepository, linkdataRepository, databaseActivitiesManager, preferencesAppManager, accountProvider, databaseDeviceManager, sportEventBus, schedulerProvider));
    }
}

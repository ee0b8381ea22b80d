/*
 * Static entry point that asks an ActivityFeedModule for an ActivitiesPresenter with the given
 * dependencies and returns it. It adds no state and no caching, so each call yields whatever the
 * module builds.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through ActivityFeedModule.provideActivitiesPresenter; a null from the module fails here.
 */
public final class ActivityFeedViewModelFactory {
    public static ActivitiesPresenter create(ActivityFeedModule module, ActivityRepository activityRepository, DatabaseUserManager databaseUserManager, SynchronizationFlowManager synchronizationFlowManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRepository, ChartDataMapper chartDataMapper, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager, UserRecordLoader userRecordLoader, SchedulerProvider schedulerProvider, SportChoiceRepository sportChoiceRepository, PreferencesAppManager preferencesAppManager2, JobScheduler jobScheduler) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, and
        // otherwise returns the same object.
        return Preconditions.checkNotNullFromProvides(module.provideActivitiesPresenter(activityRepository, databaseUserManager, synchronizationFlowManager, databaseDeviceManager, linkdataRepository, chartDataMapper, accountProvider, preferencesAppManager, userRecordLoader, schedulerProvider, sportChoiceRepository, preferencesAppManager2, jobScheduler));
    }
}

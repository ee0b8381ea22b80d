/*
 * Builds a new ActivitiesPresenter from the thirteen given dependencies on every call, keeping no
 * state between calls.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class ActivityFeedModule {

    /**
     * Arguments pass to the constructor in the same order; PreferencesAppManager is taken twice as
     * separate parameters and both go on unchanged, so a caller may pass the same instance for
     * each.
     */
    public ActivitiesPresenter provideActivitiesPresenter(ActivityRepository activityRepository, DatabaseUserManager databaseUserManager, SynchronizationFlowManager synchronizationFlowManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRepository, ChartDataMapper chartDataMapper, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager, UserRecordLoader userRecordLoader, SchedulerProvider schedulerProvider, SportChoiceRepository sportChoiceRepository, PreferencesAppManager preferencesAppManager2, JobScheduler jobScheduler) {
        return new ActivitiesPresenter(activityRepository, databaseUserManager, synchronizationFlowManager, databaseDeviceManager, linkdataRepository, chartDataMapper, accountProvider, preferencesAppManager, userRecordLoader, schedulerProvider, sportChoiceRepository, preferencesAppManager2, jobScheduler);
    }
}

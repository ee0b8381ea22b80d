/*
 * Supplies the daily home screen's objects by building each one directly from the arguments it is
 * given, with no caching. The view model and the widgets provider take the same link-data
 * repository and activities manager, so one graph can hand both the same instances. The config
 * method takes no arguments and feeds the widgets provider's third parameter.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class HomeDailyModule {

    /**
     * Arguments go to the constructor in the same order; each call returns a distinct provider,
     * even for identical arguments.
     */
    public DailyWidgetsProvider provideDailyWidgetsProvider(LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager, DailyWidgetsConfig dailyWidgetsConfig) {
        return new DailyWidgetsProvider(linkdataRepository, databaseActivitiesManager, dailyWidgetsConfig);
    }

    public HomeDailyViewModel provideHomeDailyViewModel(ActivityRepository activityRepository, LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider) {
        return new HomeDailyViewModel(activityRepository, linkdataRepository, databaseActivitiesManager, databaseDeviceManager, accountProvider);
    }

    /**
     * A separate config per call, so two providers built with two calls do not share one.
     */
    public DailyWidgetsConfig provideDailyWidgetsConfig() {
        return new DailyWidgetsConfig();
    }
}

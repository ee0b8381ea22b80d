package unnamed;


/**
 * Each method only assigns its field on DashboardWidgetAdapter, with no null check, replacing any
 * earlier value.
 */
public final class PeMembersInjector {

    public static void injectSportsSource(DashboardWidgetAdapter adapter, AccountProvider sportsSource) {
        adapter.sportsSource = sportsSource;
    }

    public static void injectGoalSource(DashboardWidgetAdapter adapter, DatabaseDeviceManager goalSource) {
        adapter.goalSource = goalSource;
    }

    public static void injectDataSource(DashboardWidgetAdapter adapter, DatabaseUserManager dataSource) {
        adapter.dataSource = dataSource;
    }

    public static void injectHeartRateSource(DashboardWidgetAdapter adapter, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        adapter.heartRateSource = firebaseAnalyticsManager;
    }

    public static void injectUserSettings(DashboardWidgetAdapter adapter, PreferencesAppManager userSettings) {
        adapter.userSettings = userSettings;
    }
}

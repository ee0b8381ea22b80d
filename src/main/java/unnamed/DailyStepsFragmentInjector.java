package unnamed;

/**
 * Sets the injected fields of ActivityHistoryFragment; each call overwrites the field.
 */
public final class DailyStepsFragmentInjector {

    public static void injectPresenter(ActivityHistoryFragment instance, DashboardPresenterContract dashboardPresenter) {
        instance.presenter = dashboardPresenter;
    }

    public static void injectAnalytics(ActivityHistoryFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectDeviceRepository(ActivityHistoryFragment instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.remoteConfig = databaseDeviceManager;
    }

    public static void injectPairingManager(ActivityHistoryFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.settings = preferencesAppManager;
    }

    public static void injectSessionRepository(ActivityHistoryFragment instance, DatabaseUserManager databaseUserManager) {
        instance.dataStore = databaseUserManager;
    }

    public static void injectUserRepository(ActivityHistoryFragment instance, AccountProvider accountProvider) {
        instance.userSession = accountProvider;
    }
}

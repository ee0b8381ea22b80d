package unnamed;

/**
 * Sets the injected fields of DailyStepsFragment; each call overwrites the field.
 */
public final class DailyStepsFragmentInjector {

    public static void injectAnalytics(DailyStepsFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectDeviceRepository(DailyStepsFragment instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.deviceRepository = databaseDeviceManager;
    }

    public static void injectPairingManager(DailyStepsFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.pairingManager = preferencesAppManager;
    }

    public static void injectSessionRepository(DailyStepsFragment instance, DatabaseUserManager databaseUserManager) {
        instance.sessionRepository = databaseUserManager;
    }

    public static void injectUserRepository(DailyStepsFragment instance, AccountProvider accountProvider) {
        instance.userRepository = accountProvider;
    }
}

package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;

/**
 * Sets the injected fields of SuccessFailureActivity; each call overwrites the field.
 */
public final class SuccessFailureActivityInjector {

    public static void injectAnalytics(SuccessFailureActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectAppNavigator(SuccessFailureActivity instance, NotificationScheduler notificationScheduler) {
        instance.appNavigator = notificationScheduler;
    }

    public static void injectDeviceRepository(SuccessFailureActivity instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.deviceRepository = databaseDeviceManager;
    }

    public static void injectPairingManager(SuccessFailureActivity instance, PreferencesAppManager preferencesAppManager) {
        instance.pairingManager = preferencesAppManager;
    }

    public static void injectSessionRepository(SuccessFailureActivity instance, DatabaseUserManager databaseUserManager) {
        instance.sessionRepository = databaseUserManager;
    }

    public static void injectSupportHelper(SuccessFailureActivity instance, ZendeskSupportManager zendeskSupportManager) {
        instance.supportHelper = zendeskSupportManager;
    }

    public static void injectUserConsentManager(SuccessFailureActivity instance, UserConsentManager userConsentManager) {
        instance.userConsentManager = userConsentManager;
    }

    public static void injectUserRepository(SuccessFailureActivity instance, AccountProvider accountProvider) {
        instance.userRepository = accountProvider;
    }

    public static void injectViewModel(SuccessFailureActivity instance, SuccessFailureViewModel successFailureViewModel) {
        instance.viewModel = successFailureViewModel;
    }
}

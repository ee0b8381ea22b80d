package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;

/**
 * Sets the injected fields of AccountFragment; each call overwrites the field.
 */
public final class AccountFragmentInjector {

    public static void injectAccountViewModel(AccountFragment instance, UserAccountViewModel accountViewModel) {
        instance.accountViewModel = accountViewModel;
    }

    public static void injectAnalytics(AccountFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectAppNavigator(AccountFragment instance, NotificationScheduler notificationScheduler) {
        instance.appNavigator = notificationScheduler;
    }

    public static void injectEventRepository(AccountFragment instance, LoginViewModel loginViewModel) {
        instance.eventRepository = loginViewModel;
    }

    public static void injectPairingManager(AccountFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.pairingManager = preferencesAppManager;
    }

    public static void injectSupportHelper(AccountFragment instance, ZendeskSupportManager zendeskSupportManager) {
        instance.supportHelper = zendeskSupportManager;
    }

    public static void injectUserConsentManager(AccountFragment instance, UserConsentManager userConsentManager) {
        instance.userConsentManager = userConsentManager;
    }
}

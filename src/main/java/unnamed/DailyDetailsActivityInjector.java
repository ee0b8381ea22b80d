package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;

/**
 * Sets the injected fields of DailyDetailsActivity; each call overwrites the field.
 */
public final class DailyDetailsActivityInjector {

    public static void injectAnalytics(DailyDetailsActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectPairingManager(DailyDetailsActivity instance, PreferencesAppManager preferencesAppManager) {
        instance.pairingManager = preferencesAppManager;
    }

    public static void injectUserConsentManager(DailyDetailsActivity instance, UserConsentManager userConsentManager) {
        instance.userConsentManager = userConsentManager;
    }

    public static void injectViewModel(DailyDetailsActivity instance, DailyDetailsViewModel dailyDetailsViewModel) {
        instance.viewModel = dailyDetailsViewModel;
    }
}

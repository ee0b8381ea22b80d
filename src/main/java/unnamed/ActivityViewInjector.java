package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;

/**
 * Injects the fields every {@link BaseActivity2} screen gets from its component.
 */
public final class ActivityViewInjector {

    public static void injectLoggingService(BaseActivity2 instance, FirebaseAnalyticsManager crashReporter) {
        instance.crashReporter = crashReporter;
    }

    public static void injectEventBus(BaseActivity2 instance, PreferencesAppManager preferencesStore) {
        instance.preferencesStore = preferencesStore;
    }

    public static void injectUserConsentManager(BaseActivity2 instance, UserConsentManager consentManager) {
        instance.consentManager = consentManager;
    }
}

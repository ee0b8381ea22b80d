package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;

/**
 * Sets the fields that every BaseActivity gets from its component; each call overwrites the field.
 */
public final class BaseActivityInjector {

    public static void injectAnalytics(BaseActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectPreferences(BaseActivity instance, PreferencesAppManager preferencesAppManager) {
        instance.preferences = preferencesAppManager;
    }

    public static void injectUserConsentManager(BaseActivity instance, UserConsentManager userConsentManager) {
        instance.userConsentManager = userConsentManager;
    }
}

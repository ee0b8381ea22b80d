package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.SwitchToConnectModeActivity;

/**
 * Sets the injected fields of SwitchToConnectModeActivity; each call overwrites the field.
 */
public final class SwitchToConnectModeActivityInjector {

    public static void injectAnalytics(SwitchToConnectModeActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectPairingManager(SwitchToConnectModeActivity instance, PreferencesAppManager preferencesAppManager) {
        instance.pairingManager = preferencesAppManager;
    }

    public static void injectUserConsentManager(SwitchToConnectModeActivity instance, UserConsentManager userConsentManager) {
        instance.userConsentManager = userConsentManager;
    }
}

package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.samsungHealth.SamsungHealthPermissionsActivity;

/**
 * Sets the injected fields of SamsungHealthPermissionsActivity; each call overwrites the field.
 */
public final class SamsungHealthPermissionsActivityInjector {

    public static void injectAnalytics(SamsungHealthPermissionsActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectPairingManager(SamsungHealthPermissionsActivity instance, PreferencesAppManager preferencesAppManager) {
        instance.pairingManager = preferencesAppManager;
    }

    public static void injectUserConsentManager(SamsungHealthPermissionsActivity instance, UserConsentManager userConsentManager) {
        instance.userConsentManager = userConsentManager;
    }

    public static void injectViewModel(SamsungHealthPermissionsActivity instance, SamsungHealthViewModel samsungHealthViewModel) {
        instance.viewModel = samsungHealthViewModel;
    }
}

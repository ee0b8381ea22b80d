package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.account_settings.AccountSettingsWebView;

/**
 * Sets the injected fields of AccountSettingsWebView; each call overwrites the field.
 */
public final class AccountSettingsWebViewInjector {

    public static void injectAnalytics(AccountSettingsWebView instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectAuthTokenProvider(AccountSettingsWebView instance, AuthInterceptor authInterceptor) {
        instance.authTokenProvider = authInterceptor;
    }

    public static void injectPairingManager(AccountSettingsWebView instance, PreferencesAppManager preferencesAppManager) {
        instance.pairingManager = preferencesAppManager;
    }

    public static void injectUserConsentManager(AccountSettingsWebView instance, UserConsentManager userConsentManager) {
        instance.userConsentManager = userConsentManager;
    }
}

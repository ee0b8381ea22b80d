/*
 * Dagger members injector for AccountSettingsWebView. Four stored Providers are each read once per
 * injectMembers call and feed four static setters that assign the view's fields. Because the view
 * lives in another package, those fields must be public. The AuthInterceptor goes into the field
 * named authTokenProvider.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.account_settings.AccountSettingsWebView;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountSettingsWebViewInjector implements MembersInjector<AccountSettingsWebView> {
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    private final Provider<AuthInterceptor> authTokenProviderProvider;
    private final Provider<PreferencesAppManager> pairingManagerProvider;
    private final Provider<UserConsentManager> userConsentManagerProvider;

    public AccountSettingsWebViewInjector(
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<AuthInterceptor> authTokenProviderProvider,
            Provider<PreferencesAppManager> pairingManagerProvider,
            Provider<UserConsentManager> userConsentManagerProvider) {
        // Only stores the providers; nothing is fetched until injectMembers runs.
        this.analyticsProvider = analyticsProvider;
        this.authTokenProviderProvider = authTokenProviderProvider;
        this.pairingManagerProvider = pairingManagerProvider;
        this.userConsentManagerProvider = userConsentManagerProvider;
    }

    @Override
    public void injectMembers(AccountSettingsWebView instance) {
        // Fetches and assigns in this order; a provider that throws leaves the earlier fields
        // assigned and the later ones untouched.
        injectAnalytics(instance, analyticsProvider.get());
        injectAuthTokenProvider(instance, authTokenProviderProvider.get());
        injectPairingManager(instance, pairingManagerProvider.get());
        injectUserConsentManager(instance, userConsentManagerProvider.get());
    }

    /**
     * Public and static, so a single field can be assigned without an injector instance, using a
     * value the caller already holds.
     */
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

/*
 * Dagger members injector that fills four public fields of SamsungHealthPermissionsActivity from
 * providers: analytics, pairingManager, userConsentManager and viewModel. injectMembers resolves
 * each provider once per call and assigns the results in that order. The static inject methods let
 * generated code or tests set one field on its own.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.samsungHealth.SamsungHealthPermissionsActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SamsungHealthPermissionsActivityInjector implements MembersInjector<SamsungHealthPermissionsActivity> {
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    /**
     * Named pairingManager after the activity field it feeds, though it supplies a
     * PreferencesAppManager.
     */
    private final Provider<PreferencesAppManager> pairingManagerProvider;
    private final Provider<UserConsentManager> userConsentManagerProvider;
    private final Provider<SamsungHealthViewModel> viewModelProvider;

    public SamsungHealthPermissionsActivityInjector(
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<PreferencesAppManager> pairingManagerProvider,
            Provider<UserConsentManager> userConsentManagerProvider,
            Provider<SamsungHealthViewModel> viewModelProvider) {
        this.analyticsProvider = analyticsProvider;
        this.pairingManagerProvider = pairingManagerProvider;
        this.userConsentManagerProvider = userConsentManagerProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Must run before the activity reads these fields, which stay null until then. Whether the
     * same instances come back each time is up to the providers' bindings.
     */
    @Override
    public void injectMembers(SamsungHealthPermissionsActivity instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectPairingManager(instance, pairingManagerProvider.get());
        injectUserConsentManager(instance, userConsentManagerProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectAnalytics(SamsungHealthPermissionsActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    /**
     * A plain assignment; calling it again replaces the earlier manager.
     */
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

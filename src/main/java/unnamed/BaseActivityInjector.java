/*
 * Fills the three injected fields of a BaseActivity. injectMembers takes one instance from each
 * provider, in the order analytics, preferences, consent manager, and writes each into the
 * activity's field through the static setters. The static setters can also be called alone with
 * instances already at hand. Each call to injectMembers asks the providers again, so the providers
 * decide whether activities get shared or fresh instances.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    private final Provider<PreferencesAppManager> preferencesProvider;
    private final Provider<UserConsentManager> userConsentManagerProvider;

    public BaseActivityInjector(
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<PreferencesAppManager> preferencesProvider,
            Provider<UserConsentManager> userConsentManagerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.userConsentManagerProvider = userConsentManagerProvider;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectUserConsentManager(instance, userConsentManagerProvider.get());
    }

    /**
     * Writes the field directly with no null check, so the field must be reachable from this
     * package.
     */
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

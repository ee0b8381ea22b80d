/*
 * Generated member injector for the base activity. injectMembers pulls one value from each
 * provider and assigns it through a static setter, in the order analytics manager, preferences
 * manager, consent manager. The setter names differ from the fields they fill:
 * injectLoggingService sets crashReporter and injectEventBus sets preferencesStore.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityViewInjector implements MembersInjector<ComponentBaseActivity> {
    private final Provider<FirebaseAnalyticsManager> loggingServiceProvider;
    private final Provider<PreferencesAppManager> eventBusProvider;
    private final Provider<UserConsentManager> userConsentManagerProvider;

    public ActivityViewInjector(
            Provider<FirebaseAnalyticsManager> loggingServiceProvider,
            Provider<PreferencesAppManager> eventBusProvider,
            Provider<UserConsentManager> userConsentManagerProvider) {
        this.loggingServiceProvider = loggingServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.userConsentManagerProvider = userConsentManagerProvider;
    }

    @Override
    public void injectMembers(ComponentBaseActivity instance) {
        // Each provider is asked for a value at every injection, and the static setters can also
        // be called on their own.
        injectLoggingService(instance, loggingServiceProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectUserConsentManager(instance, userConsentManagerProvider.get());
    }

    public static void injectLoggingService(ComponentBaseActivity instance, FirebaseAnalyticsManager crashReporter) {
        instance.crashReporter = crashReporter;
    }

    public static void injectEventBus(ComponentBaseActivity instance, PreferencesAppManager preferencesStore) {
        instance.preferencesStore = preferencesStore;
    }

    public static void injectUserConsentManager(ComponentBaseActivity instance, UserConsentManager consentManager) {
        instance.consentManager = consentManager;
    }
}

package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityViewInjector implements MembersInjector<BaseActivity2> {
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
    public void injectMembers(BaseActivity2 instance) {
        injectLoggingService(instance, loggingServiceProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectUserConsentManager(instance, userConsentManagerProvider.get());
    }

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

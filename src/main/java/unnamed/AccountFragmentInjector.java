/*
 * Dagger members injector for AccountFragment. It holds one Provider per injected field. On
 * injectMembers it pulls a value from each Provider and writes it into the fragment through the
 * matching static setter. Each value goes into the field its setter names, for example the
 * LoginViewModel into eventRepository and the NotificationScheduler into appNavigator. The
 * fragment's adapter field is not set here.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountFragmentInjector implements MembersInjector<AccountFragment> {
    private final Provider<UserAccountViewModel> accountViewModelProvider;
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    private final Provider<NotificationScheduler> appNavigatorProvider;
    private final Provider<LoginViewModel> eventRepositoryProvider;
    private final Provider<PreferencesAppManager> pairingManagerProvider;
    private final Provider<ZendeskSupportManager> supportHelperProvider;
    private final Provider<UserConsentManager> userConsentManagerProvider;

    public AccountFragmentInjector(
            Provider<UserAccountViewModel> accountViewModelProvider,
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<NotificationScheduler> appNavigatorProvider,
            Provider<LoginViewModel> eventRepositoryProvider,
            Provider<PreferencesAppManager> pairingManagerProvider,
            Provider<ZendeskSupportManager> supportHelperProvider,
            Provider<UserConsentManager> userConsentManagerProvider) {
        // Providers are only stored, not called; no dependency is fetched until injectMembers
        // runs.
        this.accountViewModelProvider = accountViewModelProvider;
        this.analyticsProvider = analyticsProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.pairingManagerProvider = pairingManagerProvider;
        this.supportHelperProvider = supportHelperProvider;
        this.userConsentManagerProvider = userConsentManagerProvider;
    }

    @Override
    public void injectMembers(AccountFragment instance) {
        // Each call does one get() per provider, in this order. If a get() throws, the fields
        // written before it keep their new values and the rest keep their old ones.
        injectAccountViewModel(instance, accountViewModelProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectAppNavigator(instance, appNavigatorProvider.get());
        injectEventRepository(instance, eventRepositoryProvider.get());
        injectPairingManager(instance, pairingManagerProvider.get());
        injectSupportHelper(instance, supportHelperProvider.get());
        injectUserConsentManager(instance, userConsentManagerProvider.get());
    }

    /**
     * Being public and static, each setter lets a single field be assigned without building this
     * injector, using a value the caller already holds.
     */
    public static void injectAccountViewModel(AccountFragment instance, UserAccountViewModel accountViewModel) {
        instance.accountViewModel = accountViewModel;
    }

    public static void injectAnalytics(AccountFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectAppNavigator(AccountFragment instance, NotificationScheduler notificationScheduler) {
        instance.appNavigator = notificationScheduler;
    }

    public static void injectEventRepository(AccountFragment instance, LoginViewModel loginViewModel) {
        instance.eventRepository = loginViewModel;
    }

    public static void injectPairingManager(AccountFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.pairingManager = preferencesAppManager;
    }

    public static void injectSupportHelper(AccountFragment instance, ZendeskSupportManager zendeskSupportManager) {
        instance.supportHelper = zendeskSupportManager;
    }

    public static void injectUserConsentManager(AccountFragment instance, UserConsentManager userConsentManager) {
        instance.userConsentManager = userConsentManager;
    }
}

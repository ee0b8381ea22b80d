/*
 * Dagger members injector that fills six fields of ActivityHistoryFragment. injectMembers reads
 * each provider once, in constructor order, and hands the value to a static helper that assigns
 * it. Helper names and field names differ: the device repository goes into remoteConfig, the
 * pairing manager into settings, the session repository into dataStore and the user repository
 * into userSession. Renaming a fragment field means following these assignments, not the helper
 * names.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DailyStepsFragmentInjector implements MembersInjector<ActivityHistoryFragment> {
    private final Provider<DashboardPresenterContract> presenterProvider;
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    private final Provider<DatabaseDeviceManager> deviceRepositoryProvider;
    private final Provider<PreferencesAppManager> pairingManagerProvider;
    private final Provider<DatabaseUserManager> sessionRepositoryProvider;
    private final Provider<AccountProvider> userRepositoryProvider;

    public DailyStepsFragmentInjector(
            Provider<DashboardPresenterContract> presenterProvider,
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<DatabaseDeviceManager> deviceRepositoryProvider,
            Provider<PreferencesAppManager> pairingManagerProvider,
            Provider<DatabaseUserManager> sessionRepositoryProvider,
            Provider<AccountProvider> userRepositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.pairingManagerProvider = pairingManagerProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(ActivityHistoryFragment instance) {
        // Assignments happen in order. A provider that throws leaves the later fields with their
        // earlier value.
        injectPresenter(instance, presenterProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectDeviceRepository(instance, deviceRepositoryProvider.get());
        injectPairingManager(instance, pairingManagerProvider.get());
        injectSessionRepository(instance, sessionRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    /**
     * Each static helper can also be called alone to set or replace one field without building the
     * injector.
     */
    public static void injectPresenter(ActivityHistoryFragment instance, DashboardPresenterContract dashboardPresenter) {
        instance.presenter = dashboardPresenter;
    }

    public static void injectAnalytics(ActivityHistoryFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectDeviceRepository(ActivityHistoryFragment instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.remoteConfig = databaseDeviceManager;
    }

    public static void injectPairingManager(ActivityHistoryFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.settings = preferencesAppManager;
    }

    public static void injectSessionRepository(ActivityHistoryFragment instance, DatabaseUserManager databaseUserManager) {
        instance.dataStore = databaseUserManager;
    }

    public static void injectUserRepository(ActivityHistoryFragment instance, AccountProvider accountProvider) {
        instance.userSession = accountProvider;
    }
}

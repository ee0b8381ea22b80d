/*
 * A Dagger members injector that fills five fields of a DashboardWidgetAdapter. Each injectMembers
 * call asks every stored Provider for an object and assigns it through the matching static helper,
 * in a fixed order. The helpers can also set a single field on their own. Field names do not
 * follow the injected types: heartRateSource receives a FirebaseAnalyticsManager, for example.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class PeMembersInjector implements MembersInjector<DashboardWidgetAdapter> {
    private final Provider<AccountProvider> sportsSourceProvider;
    private final Provider<DatabaseDeviceManager> goalSourceProvider;
    private final Provider<DatabaseUserManager> dataSourceProvider;
    private final Provider<FirebaseAnalyticsManager> heartRateSourceProvider;
    private final Provider<PreferencesAppManager> userSettingsProvider;

    /**
     * Only stores the providers, so nothing is resolved until injectMembers runs.
     */
    public PeMembersInjector(
            Provider<AccountProvider> sportsSourceProvider,
            Provider<DatabaseDeviceManager> goalSourceProvider,
            Provider<DatabaseUserManager> dataSourceProvider,
            Provider<FirebaseAnalyticsManager> heartRateSourceProvider,
            Provider<PreferencesAppManager> userSettingsProvider) {
        this.sportsSourceProvider = sportsSourceProvider;
        this.goalSourceProvider = goalSourceProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.heartRateSourceProvider = heartRateSourceProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    @Override
    public void injectMembers(DashboardWidgetAdapter instance) {
        // get is called again on every injection, so whether adapters share an object or get a
        // fresh one depends on each provider.
        injectSportsSource(instance, sportsSourceProvider.get());
        injectGoalSource(instance, goalSourceProvider.get());
        injectDataSource(instance, dataSourceProvider.get());
        injectHeartRateSource(instance, heartRateSourceProvider.get());
        injectUserSettings(instance, userSettingsProvider.get());
    }

    /**
     * Writes straight into the adapter's field with no null check, so a null from a provider is
     * stored as it is.
     */
    public static void injectSportsSource(DashboardWidgetAdapter adapter, AccountProvider sportsSource) {
        adapter.sportsSource = sportsSource;
    }

    public static void injectGoalSource(DashboardWidgetAdapter adapter, DatabaseDeviceManager goalSource) {
        adapter.goalSource = goalSource;
    }

    public static void injectDataSource(DashboardWidgetAdapter adapter, DatabaseUserManager dataSource) {
        adapter.dataSource = dataSource;
    }

    /**
     * The heartRateSource field is filled with the analytics manager supplied by
     * heartRateSourceProvider.
     */
    public static void injectHeartRateSource(DashboardWidgetAdapter adapter, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        adapter.heartRateSource = firebaseAnalyticsManager;
    }

    public static void injectUserSettings(DashboardWidgetAdapter adapter, PreferencesAppManager userSettings) {
        adapter.userSettings = userSettings;
    }
}

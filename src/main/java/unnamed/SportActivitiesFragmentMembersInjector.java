/*
 * Dagger members injector that fills the fields of a SportActivitiesFragment from thirteen
 * providers. The constructor only stores the providers; nothing is resolved until injectMembers,
 * which calls get() on each provider in turn and passes the result to a matching static inject
 * method. Each static method does one plain field assignment and can also be called on its own to
 * set a single field. Each field receives the type of its provider, which does not always match
 * what the field name suggests, so the fragment's field declarations must use compatible types.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class SportActivitiesFragmentMembersInjector implements MembersInjector<SportActivitiesFragment> {
    /**
     * Providers are kept unresolved so get() runs on each injection; whether it yields a new or
     * shared instance depends on how the provider is bound.
     */
    private final Provider<ActivitiesPresenter> presenterProvider;
    private final Provider<PreferencesAppManager> appPreferencesProvider;
    private final Provider<AccountProvider> preferencesAccountManagerProvider;
    private final Provider<StatisticsSource> activityFilterDataSourceProvider;
    private final Provider<DatabaseUserManager> databaseUserManagerProvider;
    private final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;
    private final Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider;
    private final Provider<LinkdataRepository> linkDataRequestsManagerProvider;
    private final Provider<DeleteActivityUseCase> deleteActivityUseCaseProvider;
    private final Provider<ActivityLinkDataRepository> findOldestActivityUseCaseProvider;
    private final Provider<LatestActivityProvider> findNewestActivityUseCaseProvider;
    private final Provider<SchedulerProvider> fetchAndSaveSportsBoundToActivitiesUseCaseProvider;
    private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

    /**
     * Providers are stored exactly as given, with no null checks; a null provider only fails
     * later, when injectMembers calls get() on it.
     */
    public SportActivitiesFragmentMembersInjector(
            Provider<ActivitiesPresenter> presenterProvider,
            Provider<PreferencesAppManager> appPreferencesProvider,
            Provider<AccountProvider> preferencesAccountManagerProvider,
            Provider<StatisticsSource> activityFilterDataSourceProvider,
            Provider<DatabaseUserManager> databaseUserManagerProvider,
            Provider<DatabaseDeviceManager> databaseDeviceManagerProvider,
            Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider,
            Provider<LinkdataRepository> linkDataRequestsManagerProvider,
            Provider<DeleteActivityUseCase> deleteActivityUseCaseProvider,
            Provider<ActivityLinkDataRepository> findOldestActivityUseCaseProvider,
            Provider<LatestActivityProvider> findNewestActivityUseCaseProvider,
            Provider<SchedulerProvider> fetchAndSaveSportsBoundToActivitiesUseCaseProvider,
            Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.preferencesAccountManagerProvider = preferencesAccountManagerProvider;
        this.activityFilterDataSourceProvider = activityFilterDataSourceProvider;
        this.databaseUserManagerProvider = databaseUserManagerProvider;
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
        this.databaseActivitiesManagerProvider = databaseActivitiesManagerProvider;
        this.linkDataRequestsManagerProvider = linkDataRequestsManagerProvider;
        this.deleteActivityUseCaseProvider = deleteActivityUseCaseProvider;
        this.findOldestActivityUseCaseProvider = findOldestActivityUseCaseProvider;
        this.findNewestActivityUseCaseProvider = findNewestActivityUseCaseProvider;
        this.fetchAndSaveSportsBoundToActivitiesUseCaseProvider = fetchAndSaveSportsBoundToActivitiesUseCaseProvider;
        this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    }

    @Override
    public void injectMembers(SportActivitiesFragment instance) {
        // Providers are resolved in declaration order; if any get() throws, the fields assigned
        // before it stay set and the later ones remain untouched.
        injectPresenter(instance, presenterProvider.get());
        injectAppPreferences(instance, appPreferencesProvider.get());
        injectPreferencesAccountManager(instance, preferencesAccountManagerProvider.get());
        injectActivityFilterDataSource(instance, activityFilterDataSourceProvider.get());
        injectDatabaseUserManager(instance, databaseUserManagerProvider.get());
        injectDatabaseDeviceManager(instance, databaseDeviceManagerProvider.get());
        injectDatabaseActivitiesManager(instance, databaseActivitiesManagerProvider.get());
        injectLinkDataRequestsManager(instance, linkDataRequestsManagerProvider.get());
        injectDeleteActivityUseCase(instance, deleteActivityUseCaseProvider.get());
        injectFindOldestActivityUseCase(instance, findOldestActivityUseCaseProvider.get());
        injectFindNewestActivityUseCase(instance, findNewestActivityUseCaseProvider.get());
        injectFetchAndSaveSportsBoundToActivitiesUseCase(instance, fetchAndSaveSportsBoundToActivitiesUseCaseProvider.get());
        injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
    }

    /**
     * Plain assignment with no null check, so a null from the provider is stored as is; the
     * fragment field must be visible from this package for this to compile.
     */
    public static void injectPresenter(SportActivitiesFragment instance, ActivitiesPresenter activitiesPresenter) {
        instance.presenter = activitiesPresenter;
    }

    public static void injectAppPreferences(SportActivitiesFragment instance, PreferencesAppManager appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectPreferencesAccountManager(SportActivitiesFragment instance, AccountProvider preferencesAccountManager) {
        instance.preferencesAccountManager = preferencesAccountManager;
    }

    public static void injectActivityFilterDataSource(SportActivitiesFragment instance, StatisticsSource activityFilterDataSource) {
        instance.activityFilterDataSource = activityFilterDataSource;
    }

    public static void injectDatabaseUserManager(SportActivitiesFragment instance, DatabaseUserManager databaseUserManager) {
        instance.databaseUserManager = databaseUserManager;
    }

    public static void injectDatabaseDeviceManager(SportActivitiesFragment instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.databaseDeviceManager = databaseDeviceManager;
    }

    public static void injectDatabaseActivitiesManager(SportActivitiesFragment instance, DatabaseActivitiesManager databaseActivitiesManager) {
        instance.databaseActivitiesManager = databaseActivitiesManager;
    }

    public static void injectLinkDataRequestsManager(SportActivitiesFragment instance, LinkdataRepository linkDataRequestsManager) {
        instance.linkDataRequestsManager = linkDataRequestsManager;
    }

    public static void injectDeleteActivityUseCase(SportActivitiesFragment instance, DeleteActivityUseCase deleteActivityUseCase) {
        instance.deleteActivityUseCase = deleteActivityUseCase;
    }

    /**
     * Stores an ActivityLinkDataRepository, so the fragment's findOldestActivityUseCase field must
     * be declared with that type or a supertype.
     */
    public static void injectFindOldestActivityUseCase(SportActivitiesFragment instance, ActivityLinkDataRepository findOldestActivityUseCase) {
        instance.findOldestActivityUseCase = findOldestActivityUseCase;
    }

    /**
     * Stores a LatestActivityProvider into findNewestActivityUseCase; the field type must accept
     * it.
     */
    public static void injectFindNewestActivityUseCase(SportActivitiesFragment instance, LatestActivityProvider findNewestActivityUseCase) {
        instance.findNewestActivityUseCase = findNewestActivityUseCase;
    }

    /**
     * Stores a SchedulerProvider into fetchAndSaveSportsBoundToActivitiesUseCase; the field type
     * must accept it.
     */
    public static void injectFetchAndSaveSportsBoundToActivitiesUseCase(SportActivitiesFragment instance, SchedulerProvider fetchAndSaveSportsBoundToActivitiesUseCase) {
        instance.fetchAndSaveSportsBoundToActivitiesUseCase = fetchAndSaveSportsBoundToActivitiesUseCase;
    }

    public static void injectFirebaseAnalyticsManager(SportActivitiesFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        // Called last in injectMembers, so this field is set only after every earlier provider
        // resolved without throwing.
        instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }
}

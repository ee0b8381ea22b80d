package unnamed;


/**
 * Static field setters, one per dependency of the fragment. Each writes its argument straight into
 * the field with no null check, and a second call overwrites the first value. Setters may run in
 * any order, since none reads another field.
 */
public final class SportActivitiesFragmentMembersInjector {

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
     * What is stored is an ActivityLinkDataRepository, as the parameter type says, whatever the
     * field name suggests.
     */
    public static void injectFindOldestActivityUseCase(SportActivitiesFragment instance, ActivityLinkDataRepository findOldestActivityUseCase) {
        instance.findOldestActivityUseCase = findOldestActivityUseCase;
    }

    public static void injectFindNewestActivityUseCase(SportActivitiesFragment instance, LatestActivityProvider findNewestActivityUseCase) {
        instance.findNewestActivityUseCase = findNewestActivityUseCase;
    }

    /**
     * Stores a SchedulerProvider; the field keeps the type of this parameter.
     */
    public static void injectFetchAndSaveSportsBoundToActivitiesUseCase(SportActivitiesFragment instance, SchedulerProvider fetchAndSaveSportsBoundToActivitiesUseCase) {
        instance.fetchAndSaveSportsBoundToActivitiesUseCase = fetchAndSaveSportsBoundToActivitiesUseCase;
    }

    /**
     * Stores a ConnectionManager under this field name.
     */
    public static void injectFirebaseAnalyticsManager(SportActivitiesFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }
}

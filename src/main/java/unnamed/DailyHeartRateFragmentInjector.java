package unnamed;

/**
 * Sets the injected fields of DailyHeartRateFragment; each call overwrites the field.
 */
public final class DailyHeartRateFragmentInjector {

    public static void injectDatabaseDeviceManager(DailyHeartRateFragment instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.databaseDeviceManager = databaseDeviceManager;
    }

    public static void injectFetchHeartRateWeightedAverageUseCase(DailyHeartRateFragment instance, DailyHeartRateRepository dailyHeartRateRepository) {
        instance.fetchHeartRateWeightedAverageUseCase = dailyHeartRateRepository;
    }

    public static void injectPreferencesAccountManager(DailyHeartRateFragment instance, AccountProvider accountProvider) {
        instance.preferencesAccountManager = accountProvider;
    }

    public static void injectPreferencesAppManager(DailyHeartRateFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.preferencesAppManager = preferencesAppManager;
    }

    public static void injectActivityFilterConverter(DailyHeartRateFragment instance, ActivityLinkDataMapper activityLinkDataMapper) {
        instance.activityFilterConverter = activityLinkDataMapper;
    }
}

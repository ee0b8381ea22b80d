/*
 * Dagger members injector for DailyHeartRateFragment. injectMembers pulls one instance from each
 * of five providers, in constructor order, and writes it into the matching fragment field through
 * a static helper. The helpers are static so a single field can be set without an injector
 * instance. Nothing is checked for null and nothing is cached.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DailyHeartRateFragmentInjector implements MembersInjector<DailyHeartRateFragment> {
    private final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;
    /**
     * Holds the DailyHeartRateRepository provider; its value ends up in the fragment field
     * fetchHeartRateWeightedAverageUseCase.
     */
    private final Provider<DailyHeartRateRepository> fetchHeartRateWeightedAverageUseCaseProvider;
    private final Provider<AccountProvider> preferencesAccountManagerProvider;
    private final Provider<PreferencesAppManager> preferencesAppManagerProvider;
    private final Provider<ActivityLinkDataMapper> activityFilterConverterProvider;

    public DailyHeartRateFragmentInjector(
            Provider<DatabaseDeviceManager> databaseDeviceManagerProvider,
            Provider<DailyHeartRateRepository> fetchHeartRateWeightedAverageUseCaseProvider,
            Provider<AccountProvider> preferencesAccountManagerProvider,
            Provider<PreferencesAppManager> preferencesAppManagerProvider,
            Provider<ActivityLinkDataMapper> activityFilterConverterProvider) {
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
        this.fetchHeartRateWeightedAverageUseCaseProvider = fetchHeartRateWeightedAverageUseCaseProvider;
        this.preferencesAccountManagerProvider = preferencesAccountManagerProvider;
        this.preferencesAppManagerProvider = preferencesAppManagerProvider;
        this.activityFilterConverterProvider = activityFilterConverterProvider;
    }

    @Override
    public void injectMembers(DailyHeartRateFragment instance) {
        // Fields are set one after another. If a provider throws, the fields before it stay set
        // and the rest keep their earlier value.
        injectDatabaseDeviceManager(instance, databaseDeviceManagerProvider.get());
        injectFetchHeartRateWeightedAverageUseCase(instance, fetchHeartRateWeightedAverageUseCaseProvider.get());
        injectPreferencesAccountManager(instance, preferencesAccountManagerProvider.get());
        injectPreferencesAppManager(instance, preferencesAppManagerProvider.get());
        injectActivityFilterConverter(instance, activityFilterConverterProvider.get());
    }

    /**
     * Each helper overwrites its field, so calling injectMembers twice replaces all five values
     * with fresh provider reads.
     */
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

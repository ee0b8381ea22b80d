/*
 * Dagger members injector for the period details presenter. injectMembers asks each of the three
 * providers once and writes the results into the presenter's fields, in the order activity
 * repository, preferences, profile; the static methods each set a single field.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PeriodDetailsPresenterMembersInjector implements MembersInjector<PeriodDetailsPresenter> {
    private final Provider<ActivityRepository> activityRepositoryProvider;
    /**
     * Supplies the AccountProvider that injectPreferences stores in the presenter's preferences
     * field; profileProvider likewise supplies the DatabaseUserManager for the profile field.
     */
    private final Provider<AccountProvider> preferencesProvider;
    private final Provider<DatabaseUserManager> profileProvider;

    public PeriodDetailsPresenterMembersInjector(
            Provider<ActivityRepository> activityRepositoryProvider,
            Provider<AccountProvider> preferencesProvider,
            Provider<DatabaseUserManager> profileProvider) {
        this.activityRepositoryProvider = activityRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public void injectMembers(PeriodDetailsPresenter instance) {
        injectActivityRepository(instance, activityRepositoryProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectProfile(instance, profileProvider.get());
    }

    public static void injectActivityRepository(PeriodDetailsPresenter instance, ActivityRepository activityRepository) {
        instance.activityRepository = activityRepository;
    }

    public static void injectPreferences(PeriodDetailsPresenter instance, AccountProvider preferences) {
        instance.preferences = preferences;
    }

    public static void injectProfile(PeriodDetailsPresenter instance, DatabaseUserManager profile) {
        instance.profile = profile;
    }
}

package unnamed;

/**
 * Sets the injected fields of PeriodDetailsPresenter; each call overwrites the field.
 */
public final class PeriodDetailsPresenterMembersInjector {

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

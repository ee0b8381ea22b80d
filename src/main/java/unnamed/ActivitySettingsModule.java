package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class ActivitySettingsModule {

    public ActivitySettingsViewModel provideActivitySettingsViewModel(DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, ActivitySettingsUseCase activitySettingsUseCase) {
        return new ActivitySettingsViewModel(databaseUserManager, preferencesAppManager, accountProvider, activitySettingsUseCase);
    }
}

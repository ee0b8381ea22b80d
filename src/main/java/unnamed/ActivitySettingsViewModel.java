package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class ActivitySettingsViewModel {
    public final DatabaseUserManager databaseUserManager;
    public final PreferencesAppManager preferencesAppManager;
    public final AccountProvider accountProvider;
    public final ActivitySettingsUseCase activitySettingsUseCase;

    public ActivitySettingsViewModel(DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, ActivitySettingsUseCase activitySettingsUseCase) {
        this.databaseUserManager = databaseUserManager;
        this.preferencesAppManager = preferencesAppManager;
        this.accountProvider = accountProvider;
        this.activitySettingsUseCase = activitySettingsUseCase;
    }
}

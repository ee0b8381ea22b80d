package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class NightSettingsViewModel {
    public final DatabaseUserManager databaseUserManager;
    public final PreferencesAppManager preferencesAppManager;
    public final AccountProvider accountProvider;
    public final NightSettingsUseCase nightSettingsUseCase;

    public NightSettingsViewModel(DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, NightSettingsUseCase nightSettingsUseCase) {
        this.databaseUserManager = databaseUserManager;
        this.preferencesAppManager = preferencesAppManager;
        this.accountProvider = accountProvider;
        this.nightSettingsUseCase = nightSettingsUseCase;
    }
}

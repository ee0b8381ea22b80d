package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class NightSettingsModule {

    public NightSettingsViewModel provideNightSettingsViewModel(DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, NightSettingsUseCase nightSettingsUseCase) {
        return new NightSettingsViewModel(databaseUserManager, preferencesAppManager, accountProvider, nightSettingsUseCase);
    }
}

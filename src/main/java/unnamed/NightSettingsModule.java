/*
 * Builds the sleep setup presenter from user, preference, account and use-case collaborators,
 * passed through in constructor order; NightSettingsViewModelFactory wraps this method with a null
 * check.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class NightSettingsModule {

    public SetupSleepPresenter provideSetupSleepPresenter(DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, NightSettingsUseCase nightSettingsUseCase) {
        return new SetupSleepPresenter(databaseUserManager, preferencesAppManager, accountProvider, nightSettingsUseCase);
    }
}

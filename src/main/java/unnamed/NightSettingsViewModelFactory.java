package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through NightSettingsModule.provideNightSettingsViewModel; a null from the module fails here.
 */
public final class NightSettingsViewModelFactory {
    public static NightSettingsViewModel create(NightSettingsModule module, DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, NightSettingsUseCase nightSettingsUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideNightSettingsViewModel(databaseUserManager, preferencesAppManager, accountProvider, nightSettingsUseCase));
    }
}

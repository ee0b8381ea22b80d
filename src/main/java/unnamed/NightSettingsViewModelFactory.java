/*
 * Static entry point that holds no state: it forwards the four collaborators unchanged to the
 * module, and checkNotNullFromProvides returns the presenter as is unless it is null, so callers
 * get a non-null instance.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through NightSettingsModule.provideSetupSleepPresenter; a null from the module fails here.
 */
public final class NightSettingsViewModelFactory {
    public static SetupSleepPresenter create(NightSettingsModule module, DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, NightSettingsUseCase nightSettingsUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideSetupSleepPresenter(databaseUserManager, preferencesAppManager, accountProvider, nightSettingsUseCase));
    }
}

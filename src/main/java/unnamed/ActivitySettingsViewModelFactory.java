/*
 * Static entry point with no state: it forwards its four dependencies unchanged to the given
 * module instance and returns the module's result after Dagger's not-null check.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through ActivitySettingsModule.provideSetupWeightViewModel; a null from the module fails here.
 */
public final class ActivitySettingsViewModelFactory {
    public static SetupWeightViewModel create(ActivitySettingsModule module, DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, UpdateWeightMeasureUseCase updateWeightMeasureUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideSetupWeightViewModel(databaseUserManager, preferencesAppManager, accountProvider, updateWeightMeasureUseCase));
    }
}

package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through ActivitySettingsModule.provideActivitySettingsViewModel; a null from the module fails here.
 */
public final class ActivitySettingsViewModelFactory {
    public static ActivitySettingsViewModel create(ActivitySettingsModule module, DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, ActivitySettingsUseCase activitySettingsUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideActivitySettingsViewModel(databaseUserManager, preferencesAppManager, accountProvider, activitySettingsUseCase));
    }
}

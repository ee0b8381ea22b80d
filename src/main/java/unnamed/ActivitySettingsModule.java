/*
 * Passes the user database manager, preferences, account provider and weight-update use case
 * straight into the SetupWeightViewModel constructor; the module holds no fields of its own.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class ActivitySettingsModule {

    public SetupWeightViewModel provideSetupWeightViewModel(DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, UpdateWeightMeasureUseCase updateWeightMeasureUseCase) {
        return new SetupWeightViewModel(databaseUserManager, preferencesAppManager, accountProvider, updateWeightMeasureUseCase);
    }
}

/*
 * Builds the setup weight step's view model from its four dependencies after checking each one. A
 * null argument makes Intrinsics throw an exception naming that parameter before any view model is
 * built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SetupWeightModule {

    public final SetupWeightViewModel create(DatabaseUserManager databaseUserManager, PreferencesAppManager preferenceAppManager, AccountProvider preferencesAccountManager, UpdateWeightMeasureUseCase updaterWeightMeasureUseCase) {
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        Intrinsics.checkNotNullParameter(preferenceAppManager, "preferenceAppManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(updaterWeightMeasureUseCase, "updaterWeightMeasureUseCase");

        return new SetupWeightViewModel(databaseUserManager, preferenceAppManager, preferencesAccountManager, updaterWeightMeasureUseCase);
    }
}

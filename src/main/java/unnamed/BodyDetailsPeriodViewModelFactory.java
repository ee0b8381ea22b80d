/*
 * Has no state: create forwards the module and the five dependencies in one call, so each call
 * yields whatever new presenter the module builds.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds the object through BodyDetailsPeriodModule.provideMeasureViewModel; a null from the module fails here.
 */
public final class BodyDetailsPeriodViewModelFactory {
    public static BodyDetailsPresenter create(BodyDetailsPeriodModule module, Context context, LinkdataRepository linkdataRepository, DatabaseUserManager databaseUserManager, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(module.provideMeasureViewModel(context, linkdataRepository, databaseUserManager, accountProvider, preferencesAppManager));
    }
}

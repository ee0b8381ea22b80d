package unnamed;

import android.content.Context;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class BodyDetailsPeriodModule {

    public MeasureViewModel provideMeasureViewModel(Context context, LinkdataRepository linkdataRepository, DatabaseUserManager databaseUserManager, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager) {
        return new MeasureViewModel(context, linkdataRepository, databaseUserManager, accountProvider, preferencesAppManager);
    }
}

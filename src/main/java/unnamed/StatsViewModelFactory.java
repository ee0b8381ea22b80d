/*
 * Static entry point that hands the five collaborators to the module and returns its presenter, so
 * callers get a non-null StatsPresenter or an exception.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds the object through StatsModule.provideStatsPresenter; a null from the module fails here.
 */
public final class StatsViewModelFactory {
    public static StatsPresenter create(StatsModule module, Context context, ActivityRepository activityRepository, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, DatabaseUserManager databaseUserManager) {
        return Preconditions.checkNotNullFromProvides(module.provideStatsPresenter(context, activityRepository, preferencesAppManager, accountProvider, databaseUserManager));
    }
}

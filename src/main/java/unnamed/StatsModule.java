/*
 * Builds a StatsPresenter from the context, activity repository, preferences, account provider and
 * user database it is handed, passing them through unchanged in constructor order.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class StatsModule {

    public StatsPresenter provideStatsPresenter(Context context, ActivityRepository activityRepository, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, DatabaseUserManager databaseUserManager) {
        return new StatsPresenter(context, activityRepository, preferencesAppManager, accountProvider, databaseUserManager);
    }
}

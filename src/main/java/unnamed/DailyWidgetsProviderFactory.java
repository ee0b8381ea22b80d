/*
 * Static factory that passes the repository, the activities manager and the config unchanged to
 * the module. It keeps nothing between calls, so every call reaches the module again.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through HomeDailyModule.provideDailyWidgetsProvider; a null from the module fails here.
 */
public final class DailyWidgetsProviderFactory {
    public static DailyWidgetsProvider create(HomeDailyModule module, LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager, DailyWidgetsConfig dailyWidgetsConfig) {
        return Preconditions.checkNotNullFromProvides(module.provideDailyWidgetsProvider(linkdataRepository, databaseActivitiesManager, dailyWidgetsConfig));
    }
}

/*
 * Static helper with no state of its own. Each call asks the module again, so whether instances
 * are shared is up to the module.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through HomeDailyModule.provideDailyWidgetsConfig; a null from the module fails here.
 */
public final class DailyWidgetsConfigFactory {
    public static DailyWidgetsConfig create(HomeDailyModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDailyWidgetsConfig());
    }
}

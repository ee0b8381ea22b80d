/*
 * Stateless static entry point that turns a module and five dependencies into a view model. The
 * module decides how the instance is built, and the factory only adds the null check.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through HomeDailyModule.provideHomeDailyViewModel; a null from the module fails here.
 */
public final class HomeDailyViewModelFactory {
    public static HomeDailyViewModel create(HomeDailyModule module, ActivityRepository activityRepository, LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider) {
        // Arguments pass through unchanged and in order; checkNotNullFromProvides throws
        // NullPointerException rather than return null.
        return Preconditions.checkNotNullFromProvides(module.provideHomeDailyViewModel(activityRepository, linkdataRepository, databaseActivitiesManager, databaseDeviceManager, accountProvider));
    }
}

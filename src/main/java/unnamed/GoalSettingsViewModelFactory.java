/*
 * create passes the use case to provideGoalSettingsViewModel and returns the result unchanged
 * unless it is null; it keeps no state and caches nothing.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through GoalSettingsModule.provideGoalSettingsViewModel; a null from the module fails here.
 */
public final class GoalSettingsViewModelFactory {
    public static GoalSettingsViewModel create(GoalSettingsModule module, UpdateGoalsMeasureUseCase updateGoalsMeasureUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideGoalSettingsViewModel(updateGoalsMeasureUseCase));
    }
}

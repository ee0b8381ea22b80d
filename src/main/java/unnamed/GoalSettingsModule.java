/*
 * Each call wraps the given goals update use case in a new GoalSettingsViewModel.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class GoalSettingsModule {

    public GoalSettingsViewModel provideGoalSettingsViewModel(UpdateGoalsMeasureUseCase updateGoalsMeasureUseCase) {
        return new GoalSettingsViewModel(updateGoalsMeasureUseCase);
    }
}

package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class GoalSettingsViewModel {
    public final UpdateGoalsMeasureUseCase updateGoalsMeasureUseCase;

    public GoalSettingsViewModel(UpdateGoalsMeasureUseCase updateGoalsMeasureUseCase) {
        this.updateGoalsMeasureUseCase = updateGoalsMeasureUseCase;
    }
}

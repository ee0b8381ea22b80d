/*
 * Holds only the goals update use case passed in at construction.
 */
package unnamed;

public class GoalSettingsViewModel {
    public final UpdateGoalsMeasureUseCase updateGoalsMeasureUseCase;

    public GoalSettingsViewModel(UpdateGoalsMeasureUseCase updateGoalsMeasureUseCase) {
        this.updateGoalsMeasureUseCase = updateGoalsMeasureUseCase;
    }
}

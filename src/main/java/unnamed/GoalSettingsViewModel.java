package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class GoalSettingsViewModel {
    public final GoalSettingsUseCase goalSettingsUseCase;

    public GoalSettingsViewModel(GoalSettingsUseCase goalSettingsUseCase) {
        this.goalSettingsUseCase = goalSettingsUseCase;
    }
}

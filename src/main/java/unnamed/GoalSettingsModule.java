package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class GoalSettingsModule {

    public GoalSettingsViewModel provideGoalSettingsViewModel(GoalSettingsUseCase goalSettingsUseCase) {
        return new GoalSettingsViewModel(goalSettingsUseCase);
    }
}

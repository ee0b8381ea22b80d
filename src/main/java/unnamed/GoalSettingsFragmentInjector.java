package unnamed;

/**
 * Sets the injected fields of GoalSettingsFragment; each call overwrites the field.
 */
public final class GoalSettingsFragmentInjector {

    public static void injectGoalSettingsViewModel(GoalSettingsFragment instance, GoalSettingsViewModel goalSettingsViewModel) {
        instance.goalSettingsViewModel = goalSettingsViewModel;
    }
}

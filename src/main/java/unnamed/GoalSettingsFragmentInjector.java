/*
 * injectMembers draws one GoalSettingsViewModel from the provider per call and stores it through
 * the static injectGoalSettingsViewModel, which also lets a caller assign a view model it already
 * holds.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoalSettingsFragmentInjector implements MembersInjector<GoalSettingsFragment> {
    private final Provider<GoalSettingsViewModel> goalSettingsViewModelProvider;

    public GoalSettingsFragmentInjector(Provider<GoalSettingsViewModel> goalSettingsViewModelProvider) {
        this.goalSettingsViewModelProvider = goalSettingsViewModelProvider;
    }

    @Override
    public void injectMembers(GoalSettingsFragment instance) {
        injectGoalSettingsViewModel(instance, goalSettingsViewModelProvider.get());
    }

    public static void injectGoalSettingsViewModel(GoalSettingsFragment instance, GoalSettingsViewModel goalSettingsViewModel) {
        instance.goalSettingsViewModel = goalSettingsViewModel;
    }
}

/*
 * Dagger members injector that fills an ActivitySettingsFragment's activitySettingsViewModel field
 * with a SetupWeightViewModel taken from a provider.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivitySettingsFragmentInjector implements MembersInjector<ActivitySettingsFragment> {
    private final Provider<SetupWeightViewModel> activitySettingsViewModelProvider;

    public ActivitySettingsFragmentInjector(Provider<SetupWeightViewModel> activitySettingsViewModelProvider) {
        this.activitySettingsViewModelProvider = activitySettingsViewModelProvider;
    }

    @Override
    public void injectMembers(ActivitySettingsFragment instance) {
        // The provider is asked again on every injection, so whether fragments share a view model
        // depends on its scoping.
        injectActivitySettingsViewModel(instance, activitySettingsViewModelProvider.get());
    }

    /**
     * Static so the field can be set with an instance already in hand, without going through a
     * provider.
     */
    public static void injectActivitySettingsViewModel(ActivitySettingsFragment instance, SetupWeightViewModel setupWeightViewModel) {
        instance.activitySettingsViewModel = setupWeightViewModel;
    }
}

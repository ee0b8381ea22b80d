/*
 * Sets the viewModel field of a HomeSettingsFragment: injectMembers takes one
 * UserSettingsViewModel from the provider on each call, and injectVm stores a given one directly,
 * replacing any earlier value.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeSettingsFragment_MembersInjector implements MembersInjector<HomeSettingsFragment> {
    private final Provider<UserSettingsViewModel> vmProvider;

    public HomeSettingsFragment_MembersInjector(Provider<UserSettingsViewModel> vmProvider) {
        this.vmProvider = vmProvider;
    }

    @Override
    public void injectMembers(HomeSettingsFragment instance) {
        injectVm(instance, vmProvider.get());
    }

    public static void injectVm(HomeSettingsFragment instance, UserSettingsViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}

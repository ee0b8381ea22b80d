/*
 * Sets the view model of a ProfileSettingsFragment from the provider given at construction.
 * injectMembers takes one value per call and passes it to the static setter, which a component may
 * also call directly.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileSettingsFragmentInjector implements MembersInjector<ProfileSettingsFragment> {
    private final Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;

    public ProfileSettingsFragmentInjector(Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider) {
        this.profileSettingsViewModelProvider = profileSettingsViewModelProvider;
    }

    @Override
    public void injectMembers(ProfileSettingsFragment instance) {
        injectProfileSettingsViewModel(instance, profileSettingsViewModelProvider.get());
    }

    public static void injectProfileSettingsViewModel(ProfileSettingsFragment instance, ProfileSettingsViewModel profileSettingsViewModel) {
        // Plain field write that replaces any earlier value.
        instance.profileSettingsViewModel = profileSettingsViewModel;
    }
}

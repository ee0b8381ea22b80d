/*
 * Dagger members injector that takes a SettingsHomeViewModel from its provider on each injection
 * and stores it in the fragment's viewModel field; the static method sets that field without
 * needing an injector instance.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsHomeFragmentInjector implements MembersInjector<SettingsFragment> {
    private final Provider<SettingsHomeViewModel> viewModelProvider;

    public SettingsHomeFragmentInjector(Provider<SettingsHomeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(SettingsFragment instance, SettingsHomeViewModel settingsHomeViewModel) {
        instance.viewModel = settingsHomeViewModel;
    }
}

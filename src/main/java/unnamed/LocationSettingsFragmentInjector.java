/*
 * Dagger members injector that fills a LocationSettingsFragment's view-model field from a
 * provider.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationSettingsFragmentInjector implements MembersInjector<LocationSettingsFragment> {
    private final Provider<LocationSettingsViewModel> locationSettingsViewModelProvider;

    public LocationSettingsFragmentInjector(Provider<LocationSettingsViewModel> locationSettingsViewModelProvider) {
        this.locationSettingsViewModelProvider = locationSettingsViewModelProvider;
    }

    @Override
    public void injectMembers(LocationSettingsFragment instance) {
        // The provider is asked on each injection, so each fragment gets whatever instance the
        // provider hands out, shared or not.
        injectLocationSettingsViewModel(instance, locationSettingsViewModelProvider.get());
    }

    /**
     * Static, so the field can be set directly with a view model the caller already holds.
     */
    public static void injectLocationSettingsViewModel(LocationSettingsFragment instance, LocationSettingsViewModel locationSettingsViewModel) {
        instance.locationSettingsViewModel = locationSettingsViewModel;
    }
}

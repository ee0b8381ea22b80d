/*
 * Sets the one SetupScaleProfileViewModel field of DeviceSyncSettingsFragment from a provider.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceSyncSettingsFragmentInjector implements MembersInjector<DeviceSyncSettingsFragment> {
    private final Provider<SetupScaleProfileViewModel> deviceSyncSettingsViewModelProvider;

    /**
     * The provider is only stored here.
     */
    public DeviceSyncSettingsFragmentInjector(
            Provider<SetupScaleProfileViewModel> deviceSyncSettingsViewModelProvider) {
        this.deviceSyncSettingsViewModelProvider = deviceSyncSettingsViewModelProvider;
    }

    @Override
    public void injectMembers(DeviceSyncSettingsFragment instance) {
        // A fresh view model is requested on every call and replaces the previous one.
        injectDeviceSyncSettingsViewModel(instance, deviceSyncSettingsViewModelProvider.get());
    }

    /**
     * Static setter for callers that already hold a view model.
     */
    public static void injectDeviceSyncSettingsViewModel(DeviceSyncSettingsFragment instance, SetupScaleProfileViewModel setupScaleProfileViewModel) {
        instance.deviceSyncSettingsViewModel = setupScaleProfileViewModel;
    }
}

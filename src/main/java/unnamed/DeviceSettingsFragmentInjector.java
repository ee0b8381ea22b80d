/*
 * Sets the two view model fields of a DeviceSettingsFragment from providers, the header view model
 * first, then the settings view model.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceSettingsFragmentInjector implements MembersInjector<DeviceSettingsFragment> {
    /**
     * Asked once per injectMembers call.
     */
    private final Provider<DeviceSettingsHeaderViewModel> deviceSettingsHeaderViewModelProvider;
    private final Provider<DeviceSettingsViewModel> deviceSettingsViewModelProvider;

    /**
     * Providers are only stored; nothing is created until injectMembers runs.
     */
    public DeviceSettingsFragmentInjector(
            Provider<DeviceSettingsHeaderViewModel> deviceSettingsHeaderViewModelProvider,
            Provider<DeviceSettingsViewModel> deviceSettingsViewModelProvider) {
        this.deviceSettingsHeaderViewModelProvider = deviceSettingsHeaderViewModelProvider;
        this.deviceSettingsViewModelProvider = deviceSettingsViewModelProvider;
    }

    @Override
    public void injectMembers(DeviceSettingsFragment instance) {
        // Each call gets fresh objects from both providers and overwrites whatever the fragment
        // held before.
        injectDeviceSettingsHeaderViewModel(instance, deviceSettingsHeaderViewModelProvider.get());
        injectDeviceSettingsViewModel(instance, deviceSettingsViewModelProvider.get());
    }

    /**
     * Static setters let a caller inject one field with a ready value, skipping the providers.
     */
    public static void injectDeviceSettingsHeaderViewModel(DeviceSettingsFragment instance, DeviceSettingsHeaderViewModel deviceSettingsHeaderViewModel) {
        instance.deviceSettingsHeaderViewModel = deviceSettingsHeaderViewModel;
    }

    public static void injectDeviceSettingsViewModel(DeviceSettingsFragment instance, DeviceSettingsViewModel deviceSettingsViewModel) {
        instance.deviceSettingsViewModel = deviceSettingsViewModel;
    }
}

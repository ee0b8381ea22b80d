package unnamed;

/**
 * Sets the injected fields of DeviceSettingsFragment; each call overwrites the field.
 */
public final class DeviceSettingsFragmentInjector {

    public static void injectDeviceSettingsHeaderViewModel(DeviceSettingsFragment instance, DeviceSettingsHeaderViewModel deviceSettingsHeaderViewModel) {
        instance.deviceSettingsHeaderViewModel = deviceSettingsHeaderViewModel;
    }

    public static void injectDeviceSettingsViewModel(DeviceSettingsFragment instance, DeviceSettingsViewModel deviceSettingsViewModel) {
        instance.deviceSettingsViewModel = deviceSettingsViewModel;
    }
}

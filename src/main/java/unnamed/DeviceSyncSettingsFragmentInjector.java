package unnamed;

/**
 * Sets the injected fields of DeviceSyncSettingsFragment; each call overwrites the field.
 */
public final class DeviceSyncSettingsFragmentInjector {

    public static void injectDeviceSyncSettingsViewModel(DeviceSyncSettingsFragment instance, SetupScaleProfileViewModel setupScaleProfileViewModel) {
        instance.deviceSyncSettingsViewModel = setupScaleProfileViewModel;
    }
}

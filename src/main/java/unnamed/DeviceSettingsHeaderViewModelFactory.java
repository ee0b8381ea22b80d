/*
 * Builds a header view model from one PreferencesAppManager in a single static call.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through DeviceSettingsModule.provideDeviceSettingsHeaderViewModel; a null from the module fails here.
 */
public final class DeviceSettingsHeaderViewModelFactory {
    /**
     * The module must be non-null; the manager is passed on without a check.
     */
    public static DeviceSettingsHeaderViewModel create(DeviceSettingsModule module, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceSettingsHeaderViewModel(preferencesAppManager));
    }
}

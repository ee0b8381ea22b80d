package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class DeviceSettingsHeaderViewModel {
    public final PreferencesAppManager preferencesAppManager;

    public DeviceSettingsHeaderViewModel(PreferencesAppManager preferencesAppManager) {
        this.preferencesAppManager = preferencesAppManager;
    }
}

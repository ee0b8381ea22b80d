/*
 * Holds the PreferencesAppManager it is built with in a public final field; no other behaviour.
 */
package unnamed;

public class DeviceSettingsHeaderViewModel {
    public final PreferencesAppManager preferencesAppManager;

    public DeviceSettingsHeaderViewModel(PreferencesAppManager preferencesAppManager) {
        this.preferencesAppManager = preferencesAppManager;
    }
}

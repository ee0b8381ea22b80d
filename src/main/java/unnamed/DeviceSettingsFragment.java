/*
 * Holds the two view models that DeviceSettingsFragmentInjector sets after construction.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class DeviceSettingsFragment extends Fragment {
    public DeviceSettingsHeaderViewModel deviceSettingsHeaderViewModel;
    public DeviceSettingsViewModel deviceSettingsViewModel;
}

package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class DeviceSettingsFragment extends Fragment {
    public DeviceSettingsHeaderViewModel deviceSettingsHeaderViewModel;
    public DeviceSettingsViewModel deviceSettingsViewModel;
}

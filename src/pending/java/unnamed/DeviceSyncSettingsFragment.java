package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class DeviceSyncSettingsFragment extends Fragment {
    public SetupScaleProfileViewModel deviceSyncSettingsViewModel;
}

package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class LocationSettingsFragment extends Fragment {
    public LocationSettingsViewModel locationSettingsViewModel;
}

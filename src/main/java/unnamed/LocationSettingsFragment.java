/*
 * Fragment that only holds the view model its injector sets in the field.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class LocationSettingsFragment extends Fragment {
    public LocationSettingsViewModel locationSettingsViewModel;
}

/*
 * Fragment that only holds a SessionSettingsViewModel, set from outside by its members injector.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class SessionSettingsFragment extends Fragment {
    public SessionSettingsViewModel sessionSettings;
}

/*
 * Fragment whose only member is a public ProfileSettingsViewModel field, filled by
 * ProfileSettingsFragmentInjector.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ProfileSettingsFragment extends Fragment {
    public ProfileSettingsViewModel profileSettingsViewModel;
}

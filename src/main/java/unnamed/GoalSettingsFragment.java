/*
 * A fragment holding only the view model that GoalSettingsFragmentInjector assigns to its public
 * field.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class GoalSettingsFragment extends Fragment {
    public GoalSettingsViewModel goalSettingsViewModel;
}

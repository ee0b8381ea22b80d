package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class GoalSettingsFragment extends Fragment {
    public GoalSettingsViewModel goalSettingsViewModel;
}

/*
 * Fragment holding one view-model field that its members injector fills in from outside.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ActivitySettingsFragment extends Fragment {
    public SetupWeightViewModel activitySettingsViewModel;
}

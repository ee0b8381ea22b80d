package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class DeviceNotificationsFragment extends Fragment {
    public DeviceNotificationsViewModel deviceNotificationsViewModel;
}

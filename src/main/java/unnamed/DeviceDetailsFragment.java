/*
 * Fragment whose four public fields are set from outside by DeviceDetailsFragmentInjector; the
 * class assigns none of them itself.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class DeviceDetailsFragment extends Fragment {
    public DeviceDetailsViewModel deviceDetailsViewModel;
    public PreferencesAppManager pairingManager;
    public FirebaseAnalyticsManager analytics;
    public NotificationScheduler appNavigator;
}

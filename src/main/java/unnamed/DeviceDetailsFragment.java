package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class DeviceDetailsFragment extends Fragment {
    public DeviceDetailsViewModel deviceDetailsViewModel;
    public PreferencesAppManager pairingManager;
    public FirebaseAnalyticsManager analytics;
    public NotificationScheduler appNavigator;
}

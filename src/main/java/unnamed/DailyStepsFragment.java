package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class DailyStepsFragment extends Fragment {
    public PreferencesAppManager pairingManager;
    public DatabaseUserManager sessionRepository;
    public DatabaseDeviceManager deviceRepository;
    public AccountProvider userRepository;
    public FirebaseAnalyticsManager analytics;
}

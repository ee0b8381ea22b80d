package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class BodyHistoryFragment extends Fragment {
    public Object bodyHistoryViewModel;
    public PreferencesAppManager pairingManager;
    public FirebaseAnalyticsManager analytics;
}

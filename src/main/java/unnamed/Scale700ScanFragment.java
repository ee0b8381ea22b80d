package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class Scale700ScanFragment extends Fragment {
    public FirebaseAnalyticsManager analytics;
    public Scale700ScanViewModel scale700ScanViewModel;
}

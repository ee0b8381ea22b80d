/*
 * Fragment with two public fields that Scale700ScanFragmentInjector fills.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class Scale700ScanFragment extends Fragment {
    public FirebaseAnalyticsManager analytics;
    public Scale700ScanViewModel scale700ScanViewModel;
}

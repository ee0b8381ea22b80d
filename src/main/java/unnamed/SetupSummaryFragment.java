/*
 * Declares a Fragment subclass that adds no members of its own.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class SetupSummaryFragment extends Fragment {
}

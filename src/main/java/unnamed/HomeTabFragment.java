/*
 * A Fragment subclass that adds nothing to Fragment's own behaviour.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class HomeTabFragment extends Fragment {
}

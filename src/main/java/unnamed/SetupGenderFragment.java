/*
 * Empty Fragment subclass that adds no views or behaviour.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class SetupGenderFragment extends Fragment {
}

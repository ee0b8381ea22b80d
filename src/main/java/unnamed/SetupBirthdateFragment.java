/*
 * Empty Fragment subclass with no views or behaviour of its own.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class SetupBirthdateFragment extends Fragment {
}

/*
 * Empty Fragment subclass with no views or logic.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class SetupNameFragment extends Fragment {
}

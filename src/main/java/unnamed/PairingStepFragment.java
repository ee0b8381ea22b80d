/*
 * A Fragment subclass with no members of its own, so it behaves exactly as Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class PairingStepFragment extends Fragment {
}

/*
 * An empty Fragment subclass; it adds no behaviour to the AndroidX Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FirmwareUpdateDialogFragment extends Fragment {
}

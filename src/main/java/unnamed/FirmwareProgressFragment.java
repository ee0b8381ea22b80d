/*
 * Adds no fields or methods, so all of its behaviour comes from the androidx Fragment it extends.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FirmwareProgressFragment extends Fragment {
}

/*
 * A fragment that adds nothing to the framework Fragment; all its behavior is inherited.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class WebContentFragment extends Fragment {
}

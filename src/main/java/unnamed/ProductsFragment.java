/*
 * Empty androidx Fragment subclass that adds no fields or behavior.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ProductsFragment extends Fragment {
}

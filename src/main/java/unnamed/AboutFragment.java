package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class AboutFragment extends Fragment {

    /**
     * The screen hosting the about page, told when the user asks to go back home.
     */
    public interface Listener {
        void onHomeRequested();
    }
}

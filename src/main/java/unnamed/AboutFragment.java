/*
 * Screen that shows a titled toolbar and a version line; its back button hands control to the
 * hosting activity through the Listener interface, which that activity has to implement.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

/**
 * The about page of the profile tab: the app's version, as the splash screen shows it; its back
 * button asks the host to go back.
 */
public class AboutFragment extends Fragment {

    /**
     * The screen hosting the about page, told when the user asks to go back home.
     */
    public interface Listener {
        void onHomeRequested();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached, as onCreateView requires; the fragment
        // manager adds it to container itself.
        View root = inflater.inflate(R.layout.fragment_about, container, false);
        DecathlonConnectToolbarCenterTitle toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.about_title));
        // The cast runs on each back press, so an activity that does not implement Listener throws
        // ClassCastException at that point, not when the page is created.
        toolbar.setBackButton(() -> ((Listener) requireActivity()).onHomeRequested());
        ((TextView) root.findViewById(R.id.about_version)).setText(getString(R.string.splashscreen_textview_version, "1.45.5"));
        return root;
    }
}

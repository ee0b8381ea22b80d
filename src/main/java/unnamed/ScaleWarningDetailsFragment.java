/*
 * Inflates a fixed layout and wires one click listener; all navigation is left to the activity
 * through ScaleWarningHost.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.torrodex.decathlonconnect.R;

/**
 * Details of the scale warning; its button goes back to the warning in the hosting screen.
 */
public final class ScaleWarningDetailsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_scale_warning_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.scale_warning_details_back_button).setOnClickListener(it -> {
            FragmentActivity activity = getActivity();
            // A null activity, or one that does not implement ScaleWarningHost, makes the click do
            // nothing.
            if (activity instanceof ScaleWarningHost) {
                ((ScaleWarningHost) activity).showWarning();
            }
        });
    }
}

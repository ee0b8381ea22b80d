/*
 * Inflates the no-device onboarding layout and wires its continue button, which starts the home
 * tab activity and then finishes the hosting activity; newInstance takes no arguments, so the
 * fragment carries no state.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;

/**
 * Onboarding page shown when the user has no device: a device can be paired later, and continue opens the home screen.
 */
public class NoDeviceFragment extends BaseFragment<Object> {

    public static NoDeviceFragment newInstance() {
        return new NoDeviceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_no_device, container, false);
        view.findViewById(R.id.no_device_continue_button).setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), HomeTabHolderActivity.class));
            // Finishing the host takes the onboarding off the back stack, so pressing back on the
            // home screen does not return here.
            requireActivity().finish();
        });
        return view;
    }
}

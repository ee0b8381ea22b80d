package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.views.buttons.ToggleState;

/**
 * The notifications settings of a device, embedded by DeviceNotificationsActivity and by the
 * quick-settings step NotificationsSetupFragment. Its arguments carry the user device under
 * EXTRA_USER_DEVICE and, in quick settings, EXTRA_QUICKSETTINGS set to true.
 */
public final class NotificationsFragment extends Fragment {

    public static final String EXTRA_USER_DEVICE = "com.torrodex.decathlonconnect.extra.USER_DEVICE";
    public static final String EXTRA_QUICKSETTINGS = "com.torrodex.decathlonconnect.extra.EXTRA_QUICKSETTINGS";

    public NotificationSetupViewModel viewModel;

    private UserDeviceSdk userDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.userDevice = arguments != null ? (UserDeviceSdk) arguments.getSerializable(EXTRA_USER_DEVICE) : null;
        if (this.viewModel != null && this.userDevice != null) {
            this.viewModel.setUserDevice(this.userDevice);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener service or the phone permissions may have changed while the app was away.
        // The view model reads the device, so nothing is refreshed without one.
        if (this.viewModel != null && this.userDevice != null) {
            this.viewModel.refreshNotificationStates();
        }
    }

    /**
     * The state of the notifications toggle; DISABLED until the view model has posted one.
     */
    public ToggleState getToggleState() {
        ToggleState state = this.viewModel != null ? this.viewModel.getNotificationToggle().getValue() : null;
        return state != null ? state : ToggleState.DISABLED;
    }
}

package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.DeviceLinkingService;
import com.torrodex.decathlonconnect.views.buttons.ToggleState;

/**
 * The notifications settings of a device, embedded by DeviceNotificationsActivity and by the
 * quick-settings step NotificationsSetupFragment. Its arguments carry the user device under
 * EXTRA_USER_DEVICE and, in quick settings, EXTRA_QUICKSETTINGS set to true.
 */
public final class NotificationsFragment extends Fragment {

    public static final String EXTRA_USER_DEVICE = "com.torrodex.decathlonconnect.extra.USER_DEVICE";
    public static final String EXTRA_QUICKSETTINGS = "com.torrodex.decathlonconnect.extra.EXTRA_QUICKSETTINGS";

    private UserDeviceSdk userDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.userDevice = arguments != null ? (UserDeviceSdk) arguments.getSerializable(EXTRA_USER_DEVICE) : null;
    }

    /**
     * ENABLED requires both the device's stored notifications flag and the app's notification
     * access (the listener the device linking service runs as); without a device it is DISABLED.
     */
    public ToggleState getToggleState() {
        boolean enabled = this.userDevice != null && this.userDevice.isNotificationsActivated()
                && DeviceLinkingService.isNotificationListenerEnabled(requireContext());
        return enabled ? ToggleState.ENABLED : ToggleState.DISABLED;
    }
}

/*
 * Callback pair for a device choice: either a chosen device or a cancellation.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

public interface DeviceSelectionCallback {
    void cancel();

    void onDeviceSelected(
            UserDeviceSdk userDeviceSdk
    );
}

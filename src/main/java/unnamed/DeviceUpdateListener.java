/*
 * A single callback that receives the UserDeviceSdk of the tapped card.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

/**
 * Told when the dashboard card saying that a device has an update is tapped.
 */
public interface DeviceUpdateListener {

    void onDeviceUpdateClicked(UserDeviceSdk userDeviceSdk);
}

/*
 * Holds one stored device and converts it on demand with DeviceEntityMapper, optionally tagging it
 * with a product model.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

/**
 * A device the user has stored, as the pairing screen reads it back to hand it to the product settings screen.
 */
public final class DeviceWrapper {

    public final UserDeviceSdk2 device;

    public DeviceWrapper(UserDeviceSdk2 device) {
        this.device = device;
    }

    /**
     * The stored device as the app's device model, for the given product model when one is known.
     */
    public UserDeviceSdk createUserDeviceSdk(ConfigDeviceModel configDeviceModel) {
        UserDeviceSdk userDeviceSdk = DeviceEntityMapper.COMPANION.toSdk(device);
        // With a null model the device keeps whatever app model toSdk gave it; otherwise
        // setAppModel changes the mapped object before it is returned.
        if (configDeviceModel != null) {
            userDeviceSdk.setAppModel(configDeviceModel);
        }
        return userDeviceSdk;
    }
}

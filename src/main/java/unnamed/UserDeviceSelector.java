/*
 * Holds one device and, given the device list, returns the entry found by that device's app model.
 * DeviceSaver maps with it before writing the wrist.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

public final class UserDeviceSelector
        extends Lambda<UserDeviceSdk> implements Function1<UserDeviceFactory, UserDeviceSdk> {

    public final UserDeviceSdk deviceSdk;

    public UserDeviceSelector(UserDeviceSdk deviceSdk) {
        super(1);
        this.deviceSdk = deviceSdk;
    }

    @Override
    public final UserDeviceSdk invoke(UserDeviceFactory userDevicesList) {
        return userDevicesList.findDeviceByModel(deviceSdk.getAppModel());
    }
}

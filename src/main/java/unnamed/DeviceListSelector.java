/*
 * Stateless one-argument function, shared through INSTANCE, that takes the device list out of a
 * UserDeviceFactory. DeviceSyncTask maps with it between the converted database record and the
 * scale check.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.util.List;

public final class DeviceListSelector extends Lambda<List<UserDeviceSdk>> implements 
	Function1<UserDeviceFactory, List<UserDeviceSdk>> {
	
    public static final DeviceListSelector INSTANCE = new DeviceListSelector();

    public DeviceListSelector() {
        // Arity 1 for the Kotlin Lambda base.
        super(1);
    }

    @Override
    public final List<UserDeviceSdk> invoke(UserDeviceFactory it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getUserDevices();
    }
}

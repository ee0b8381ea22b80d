package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to UserDevicesListMapper.Companion.from. The name and signature strings are
 * metadata that invoke does not read.
 */
public final class DeviceListMapper 
	extends FunctionReference 
	implements Function1<DatabaseUserDevicesList, UserDeviceFactory> {

    public DeviceListMapper(Object receiver) {
        super(1, receiver, UserDevicesListMapper.Companion.class, 
            "from", 
            "from(Lcom/torrodex/decathlonconnect/data/model/DatabaseUserDevicesList;)Lcom/torrodex/decathlonconnect/data/model/devices/UserDevicesList;", 
            0);
    }

    @Override
    public final UserDeviceFactory invoke(DatabaseUserDevicesList databaseList) {
        Intrinsics.checkNotNullParameter(databaseList, "p0");
        // receiver must be that Companion, or the cast throws.
        return ((UserDevicesListMapper.Companion)this.receiver).from(databaseList);
    }
}

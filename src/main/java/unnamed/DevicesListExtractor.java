/*
 * Stateless function, shared as INSTANCE, that converts the database device list into a
 * UserDeviceFactory through DeviceListMapper. DeviceSaver maps with it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DevicesListExtractor
        extends Lambda<UserDeviceFactory> implements Function1<DatabaseUserDevicesList, UserDeviceFactory> {

    public static final DevicesListExtractor INSTANCE = new DevicesListExtractor();

    public DevicesListExtractor() {
        super(1);
    }

    @Override
    public final UserDeviceFactory invoke(DatabaseUserDevicesList databaseUserDevicesList) {
        return DeviceListMapper.COMPANION.fromDatabase(databaseUserDevicesList);
    }
}

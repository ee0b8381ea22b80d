/*
 * Copies a user device's fields one by one between the network UserDevice and the stored
 * DatabaseUserDevice, in both directions. Each conversion creates a new object and sets id,
 * serial, model, firmware, user, ownership and the three timestamps from the source's getters,
 * with no change to the values. A list is converted by applying toUserDevice to each element in
 * order. The mapper holds no state, so the single INSTANCE can be shared.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a user's device between its Linkdata form (links such as "/v2/users/ID") and the form kept
 * on the phone (bare ids).
 */
public final class LinkdataMapper {

    public static final LinkdataMapper INSTANCE = new LinkdataMapper();

    private LinkdataMapper() {
    }

    /**
     * A null argument throws a NullPointerException at the first getter. A field added to both
     * classes must be copied here and in toDatabaseUserDevice, or it is lost on a round trip.
     */
    public UserDevice toUserDevice(DatabaseUserDevice databaseDevice) {
        UserDevice device = new UserDevice();
        device.setId(databaseDevice.getId());
        device.setSerial(databaseDevice.getSerial());
        device.setModel(databaseDevice.getModel());
        device.setFirmware(databaseDevice.getFirmware());
        device.setUser(databaseDevice.getUser());
        device.setOwnership(databaseDevice.getOwnership());
        device.setLastConnectedAt(databaseDevice.getLastConnectedAt());
        device.setCreatedAt(databaseDevice.getCreatedAt());
        device.setUpdatedAt(databaseDevice.getUpdatedAt());
        return device;
    }

    public DatabaseUserDevice toDatabaseUserDevice(UserDevice device) {
        DatabaseUserDevice databaseDevice = new DatabaseUserDevice();
        databaseDevice.setId(device.getId());
        databaseDevice.setSerial(device.getSerial());
        databaseDevice.setModel(device.getModel());
        databaseDevice.setFirmware(device.getFirmware());
        databaseDevice.setUser(device.getUser());
        databaseDevice.setOwnership(device.getOwnership());
        databaseDevice.setLastConnectedAt(device.getLastConnectedAt());
        databaseDevice.setCreatedAt(device.getCreatedAt());
        databaseDevice.setUpdatedAt(device.getUpdatedAt());
        return databaseDevice;
    }

    public List<UserDevice> toUserDevices(List<DatabaseUserDevice> databaseDevices) {
        // Sized to the input so the list does not grow while filling. The result keeps the input
        // order and length, and is empty for an empty input.
        List<UserDevice> devices = new ArrayList<>(databaseDevices.size());
        for (DatabaseUserDevice databaseDevice : databaseDevices) {
            devices.add(toUserDevice(databaseDevice));
        }
        return devices;
    }
}

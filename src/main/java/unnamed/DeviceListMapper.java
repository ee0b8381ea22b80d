package unnamed;

import io.realm.RealmList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Converts a user's device list between its database form and UserDeviceFactory, mapping each
 * device through DeviceEntityMapper. An instance is the function reference to
 * Companion.fromDatabase.
 */
public final class DeviceListMapper
	extends FunctionReference
	implements Function1 {
    public static final Companion COMPANION = new Companion(null);

    /**
     * The name and signature strings are metadata that invoke does not read.
     */
    public DeviceListMapper(Object receiver) {
        super(1, receiver, Companion.class,
            "from",
            "from(Lcom/torrodex/decathlonconnect/data/model/DatabaseUserDevicesList;)Lcom/torrodex/decathlonconnect/data/model/devices/UserDevicesList;",
            0);
    }

    public final UserDeviceFactory invoke(DatabaseUserDevicesList databaseList) {
        Intrinsics.checkNotNullParameter(databaseList, "p0");
        // receiver must be that Companion, or the cast throws.
        return ((Companion) this.receiver).fromDatabase(databaseList);
    }

    @Override
    public Object invoke(Object p0) {
        return invoke((DatabaseUserDevicesList) p0);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UserDeviceFactory fromDatabase(DatabaseUserDevicesList databaseUserDevicesList) {
            Intrinsics.checkNotNullParameter(databaseUserDevicesList, "databaseUserDevicesList");
            // toDatabase builds the list from getUserLdid; this reads peekTitle back into the
            // factory constructor.
            UserDeviceFactory userDeviceFactory = new UserDeviceFactory(databaseUserDevicesList.peekTitle());
            Iterable<UserDeviceSdk2> iterablePeekItems = databaseUserDevicesList.peekItems();
            // Presized to the item count when the iterable is a collection, otherwise to 10.
            ArrayList<UserDeviceSdk> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterablePeekItems, 10));
            Iterator<UserDeviceSdk2> it = iterablePeekItems.iterator();
            while (it.hasNext()) {
                UserDeviceSdk2 next = it.next();
                DeviceEntityMapper.Companion companion = DeviceEntityMapper.COMPANION;
                // A null item throws here rather than being skipped.
                Intrinsics.checkNotNull(next);
                arrayList.add(companion.toSdk(next));
            }
            userDeviceFactory.setUserDevices(arrayList);
            // The first slot holds the favorite device and the second the firmware-update device;
            // an empty slot leaves the matching setter uncalled.
            UserDeviceSdk2 userDeviceSdk2PeekFirst = databaseUserDevicesList.peekFirst();
            if (userDeviceSdk2PeekFirst != null) {
                DeviceEntityMapper.Companion companion2 = DeviceEntityMapper.COMPANION;
                userDeviceFactory.setFavoriteDevice(companion2.toSdk(userDeviceSdk2PeekFirst));
            }
            UserDeviceSdk2 userDeviceSdk2PeekSecond = databaseUserDevicesList.peekSecond();
            if (userDeviceSdk2PeekSecond != null) {
                DeviceEntityMapper.Companion companion3 = DeviceEntityMapper.COMPANION;
                userDeviceFactory.setFwUpdateDevice(companion3.toSdk(userDeviceSdk2PeekSecond));
            }
            return userDeviceFactory;
        }

        /**
         * Inverse of fromDatabase: all devices go into the items, the favorite into the first
         * slot, the firmware-update device into the second.
         */
        public final DatabaseUserDevicesList toDatabase(UserDeviceFactory userDeviceFactory) {
            Intrinsics.checkNotNullParameter(userDeviceFactory, "devicesList");
            RealmList<UserDeviceSdk2> managedList = new RealmList<>();
            Iterable<UserDeviceSdk> userDevices = userDeviceFactory.getUserDevices();
            Intrinsics.checkNotNullExpressionValue(userDevices, "getUserDevices(...)");
            Iterator<UserDeviceSdk> it = userDevices.iterator();
            while (it.hasNext()) {
                UserDeviceSdk next = it.next();
                DeviceEntityMapper.Companion companion = DeviceEntityMapper.COMPANION;
                Intrinsics.checkNotNull(next);
                managedList.add(companion.toDatabase(next));
            }
            DatabaseUserDevicesList databaseUserDevicesList = new DatabaseUserDevicesList(userDeviceFactory.getUserLdid());
            databaseUserDevicesList.assignItems(managedList);
            UserDeviceSdk favoriteDevice = userDeviceFactory.getFavoriteDevice();
            if (favoriteDevice != null) {
                Intrinsics.checkNotNull(favoriteDevice);
                DeviceEntityMapper.Companion companion2 = DeviceEntityMapper.COMPANION;
                // The getter is read a second time and must still be non-null, or the check
                // throws.
                UserDeviceSdk favoriteDevice2 = userDeviceFactory.getFavoriteDevice();
                Intrinsics.checkNotNullExpressionValue(favoriteDevice2, "getFavoriteDevice(...)");
                databaseUserDevicesList.assignFirst(companion2.toDatabase(favoriteDevice2));
            }
            UserDeviceSdk fwUpdateDevice = userDeviceFactory.getFwUpdateDevice();
            if (fwUpdateDevice != null) {
                Intrinsics.checkNotNull(fwUpdateDevice);
                DeviceEntityMapper.Companion companion3 = DeviceEntityMapper.COMPANION;
                UserDeviceSdk fwUpdateDevice2 = userDeviceFactory.getFwUpdateDevice();
                Intrinsics.checkNotNullExpressionValue(fwUpdateDevice2, "getFwUpdateDevice(...)");
                databaseUserDevicesList.assignSecond(companion3.toDatabase(fwUpdateDevice2));
            }
            return databaseUserDevicesList;
        }

        public Companion() {
        }
    }
}

/*
 * Translates a stored user device list to and from the in-memory UserDeviceFactory and hands every
 * single device to DeviceEntityMapper.COMPANION for toSdk or toDatabase. The full item list, the
 * favorite device and the firmware-update device are each converted by their own mapper calls. The
 * outer class wraps Companion.fromDatabase as a one-argument function for code that expects a
 * Function1, and its invoke casts the stored receiver back to Companion.
 */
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
    /**
     * Holds both conversions. A DeviceListMapper must be built with a Companion as its receiver,
     * otherwise the cast in invoke throws ClassCastException.
     */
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
        // A null list fails here with NullPointerException before the Companion is reached.
        Intrinsics.checkNotNullParameter(databaseList, "p0");
        return ((Companion) this.receiver).fromDatabase(databaseList);
    }

    @Override
    public Object invoke(Object p0) {
        // This is the erased Function1 entry point, and any argument that is not a
        // DatabaseUserDevicesList throws ClassCastException at this cast.
        return invoke((DatabaseUserDevicesList) p0);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The factory is constructed from peekTitle, then the items are mapped in stored order.
         * After that peekFirst supplies the favorite and peekSecond the firmware-update device,
         * and each setter is skipped when its value is null.
         */
        public final UserDeviceFactory fromDatabase(DatabaseUserDevicesList databaseUserDevicesList) {
            Intrinsics.checkNotNullParameter(databaseUserDevicesList, "databaseUserDevicesList");
            UserDeviceFactory userDeviceFactory = new UserDeviceFactory(databaseUserDevicesList.peekTitle());
            Iterable<UserDeviceSdk2> storedItems = databaseUserDevicesList.peekItems();
            // collectionSizeOrDefault uses the real size when storedItems is a Collection and 10
            // otherwise. Three stored items, for example, give an initial capacity of 3.
            ArrayList<UserDeviceSdk> sdkDevices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(storedItems, 10));
            Iterator<UserDeviceSdk2> it = storedItems.iterator();
            while (it.hasNext()) {
                UserDeviceSdk2 next = it.next();
                DeviceEntityMapper.Companion companion = DeviceEntityMapper.COMPANION;
                // A null stored item throws NullPointerException here rather than reaching toSdk.
                Intrinsics.checkNotNull(next);
                sdkDevices.add(companion.toSdk(next));
            }
            userDeviceFactory.setUserDevices(sdkDevices);
            UserDeviceSdk2 favoriteDevice = databaseUserDevicesList.peekFirst();
            if (favoriteDevice != null) {
                DeviceEntityMapper.Companion companion = DeviceEntityMapper.COMPANION;
                userDeviceFactory.setFavoriteDevice(companion.toSdk(favoriteDevice));
            }
            UserDeviceSdk2 fwUpdateDevice = databaseUserDevicesList.peekSecond();
            if (fwUpdateDevice != null) {
                DeviceEntityMapper.Companion companion = DeviceEntityMapper.COMPANION;
                userDeviceFactory.setFwUpdateDevice(companion.toSdk(fwUpdateDevice));
            }
            return userDeviceFactory;
        }

        /**
         * Items are converted first and attached with assignItems, and only then are the optional
         * favorite and firmware-update slots filled. The new list is created from getUserLdid.
         */
        public final DatabaseUserDevicesList toDatabase(UserDeviceFactory userDeviceFactory) {
            Intrinsics.checkNotNullParameter(userDeviceFactory, "devicesList");
            // A newly constructed RealmList is unmanaged, so it holds the converted devices in
            // memory until the caller persists the returned list.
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
                DeviceEntityMapper.Companion companion = DeviceEntityMapper.COMPANION;
                // The device written comes from a second getFavoriteDevice call, which must still
                // be non-null or checkNotNullExpressionValue throws.
                UserDeviceSdk rereadFavoriteDevice = userDeviceFactory.getFavoriteDevice();
                Intrinsics.checkNotNullExpressionValue(rereadFavoriteDevice, "getFavoriteDevice(...)");
                databaseUserDevicesList.assignFirst(companion.toDatabase(rereadFavoriteDevice));
            }
            UserDeviceSdk fwUpdateDevice = userDeviceFactory.getFwUpdateDevice();
            if (fwUpdateDevice != null) {
                Intrinsics.checkNotNull(fwUpdateDevice);
                DeviceEntityMapper.Companion companion = DeviceEntityMapper.COMPANION;
                // As with the favorite, the getter is read again and must still return non-null.
                UserDeviceSdk rereadFwUpdateDevice = userDeviceFactory.getFwUpdateDevice();
                Intrinsics.checkNotNullExpressionValue(rereadFwUpdateDevice, "getFwUpdateDevice(...)");
                databaseUserDevicesList.assignSecond(companion.toDatabase(rereadFwUpdateDevice));
            }
            return databaseUserDevicesList;
        }

        public Companion() {
        }
    }
}

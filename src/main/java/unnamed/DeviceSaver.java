package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

/**
 * Saves the wrist of a [UserDeviceSdk] to the database.
 * It looks up the stored device with the same model as the given `UserDeviceSdk`,
 * sets its wrist and writes it back.
 */
public final class DeviceSaver
        extends BaseUseCase {

    public final DatabaseDeviceManager databaseDeviceManager;
    public final AccountProvider preferencesAccountManager;

    public DeviceSaver(DatabaseDeviceManager databaseDeviceManager,
                       AccountProvider preferencesAccountManager) {
        this.databaseDeviceManager = databaseDeviceManager;
        this.preferencesAccountManager = preferencesAccountManager;
    }

    /**
     * Updates the wrist of the stored device matching the given device.
     *
     * @param userDeviceSdk The `UserDeviceSdk` whose model selects the stored device.
     * @return A `Completable` that completes on success or fails with an error.
     */
    public final Completable saveDevice(UserDeviceSdk userDeviceSdk, boolean leftWrist) {
        // The whole chain is lazy; nothing is read or written until the Completable is subscribed.
        Single<DatabaseUserDevicesList> userDevices =
                databaseDeviceManager.getUser(preferencesAccountManager.getAccountId());

        Single<UserDeviceFactory> userDevicesList = userDevices.map(DevicesListExtractor.INSTANCE::invoke);
        // If no stored device has the given model, the mapper's result decides the failure,
        // because RxJava map rejects a null result.
        Single<UserDeviceSdk> sdkUserDevice = userDevicesList.map(new UserDeviceSelector(userDeviceSdk)::invoke);

        Function1<UserDeviceSdk, CompletableSource> writer = new DeviceWriter(leftWrist, this);
        Completable simplified = sdkUserDevice.flatMapCompletable(writer::invoke);

        return simplified;
    }
}

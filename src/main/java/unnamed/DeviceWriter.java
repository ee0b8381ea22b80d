/*
 * Sets the device's wrist to 0 for left or 1 for right, then returns the database update of that
 * device for the current account, keyed by its app model name. DeviceSaver uses it to turn the
 * selected device into a Completable.
 */
package unnamed;

import io.reactivex.CompletableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

public final class DeviceWriter
        extends Lambda<CompletableSource> implements Function1<UserDeviceSdk, CompletableSource> {

    public final boolean leftWrist;
    public final DeviceSaver saver;

    public DeviceWriter(boolean leftWrist, DeviceSaver saver) {
        super(1);
        this.leftWrist = leftWrist;
        this.saver = saver;
    }

    @Override
    public final CompletableSource invoke(UserDeviceSdk deviceSdk) {
        int wrist = leftWrist ? 0 : 1;
        deviceSdk.setWrist(wrist);

        return saver.databaseDeviceManager.updateUserDevice(
                saver.preferencesAccountManager.getAccountId(), DeviceEntityMapper.COMPANION.toDatabase(deviceSdk),
                deviceSdk.getAppModel()
                         .name());
    }
}

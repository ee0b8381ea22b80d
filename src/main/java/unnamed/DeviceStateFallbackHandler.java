/*
 * Recovers the fast-fix expiry decision when the device state could not be read. A
 * GetDeviceStateException becomes a Boolean. For models that support fast fix, it is whether
 * DeviceEntityMapper judges the stored last fast-fix date stale. Otherwise it is false, so no EPO
 * upgrade starts.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.beacon.GetDeviceStateException;

public final class DeviceStateFallbackHandler extends Lambda<SingleSource<? extends Boolean>> implements Function1<Throwable, SingleSource<? extends Boolean>> {
    public final UserDeviceSdk userDeviceSdk;

    public DeviceStateFallbackHandler(UserDeviceSdk userDeviceSdk) {
        super(1);
        this.userDeviceSdk = userDeviceSdk;
    }

    @Override
    public final SingleSource<? extends Boolean> invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (throwable instanceof GetDeviceStateException) {
            if (this.userDeviceSdk.getAppModel().isFastFixSupported()) {
                DeviceEntityMapper.Companion deviceEntityMapper = DeviceEntityMapper.COMPANION;
                ConfigDeviceModel appModel = this.userDeviceSdk.getAppModel();
                Intrinsics.checkNotNullExpressionValue(appModel, "getAppModel(...)");
                return Single.just(deviceEntityMapper.isStale(appModel, this.userDeviceSdk.getLastFastFixDateInMillis()));
            }
            return Single.just(false);
        }
        // Any other error, such as a failed database update in FastFixExpiryCheck, is re-emitted
        // unchanged and still fails the Single.
        return Single.error(throwable);
    }
}

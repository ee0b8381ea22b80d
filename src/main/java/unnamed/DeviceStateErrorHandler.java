/*
 * Singleton fallback for a failed device-state read. It logs the cause's message and replaces the
 * error with a new GetDeviceStateException, so later handlers can recognise this failure by type.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import com.torrodex.decathlonconnect.dependencies.beacon.GetDeviceStateException;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.DeviceState;

public final class DeviceStateErrorHandler extends Lambda<SingleSource<? extends DeviceState>> implements Function1<Throwable, SingleSource<? extends DeviceState>> {
    public static final DeviceStateErrorHandler INSTANCE = new DeviceStateErrorHandler();

    public DeviceStateErrorHandler() {
        super(1);
    }

    @Override
    public final SingleSource<? extends DeviceState> invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.debug("ChainOperationsProcessor", "Something wrong happened when retrieving device state: " + throwable.getMessage());
        // The original throwable is not attached, and only its message survives, in the log.
        // DeviceStateFallbackHandler checks for this type to choose its model-based fallback.
        return Single.error(new GetDeviceStateException());
    }
}

/*
 * Turns the stored favorite-device lookup, a Maybe, into a yes/no answer for a Single observer. A
 * found device counts as yes only if its mapped form equals userDeviceSdk, no device gives false,
 * and errors pass through unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

public final class FavoriteDeviceCallback implements MaybeObserver<UserDeviceSdk2> {
    public final SingleObserver<? super Boolean> observer;
    public final UserDeviceSdk userDeviceSdk;

    public FavoriteDeviceCallback(SingleObserver<? super Boolean> observer, UserDeviceSdk userDeviceSdk) {
        this.observer = observer;
        this.userDeviceSdk = userDeviceSdk;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        // The same Disposable is handed downstream, so disposing the Single also stops the Maybe.
        this.observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(UserDeviceSdk2 favoriteDevice) {
        Intrinsics.checkNotNullParameter(favoriteDevice, "favoriteDevice");
        this.observer.onSuccess(Intrinsics.areEqual(DeviceEntityMapper.COMPANION.toSdk(favoriteDevice), this.userDeviceSdk));
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.observer.onError(e);
    }

    @Override
    public void onComplete() {
        // With no stored favorite, the device cannot be the favorite, so completion becomes false.
        this.observer.onSuccess(Boolean.FALSE);
    }
}

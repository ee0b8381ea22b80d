/*
 * A custom RxAndroidBle operation that asks the Gatt object to drop its cached services through a
 * reflective refresh call and emits the Boolean result. The call runs on the scheduler the library
 * passes in, and the single result is emitted 500 ms later on the computation scheduler.
 */
package dec.geo.sdk.hardwarelayer.bluetoothble;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import dec.geo.sdk.utils.logger.SdkLog;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class GattCacheRefreshOperation implements RxBleCustomOperation<Boolean> {

    private static final String TAG = GattCacheRefreshOperation.class.getSimpleName();

    private Boolean refreshDeviceCache(BluetoothGatt gatt) {
        try {
            // refresh is looked up by reflection on the runtime class; if the lookup or the call
            // fails, the error is only logged and the operation still emits, with false.
            Method localMethod = gatt.getClass().getMethod("refresh");
            if (localMethod != null) {
                localMethod.setAccessible(true);
                // The invoked method's return value is cast to Boolean and unboxed, so a
                // non-Boolean or null result ends in the catch below and yields false.
                return ((Boolean) localMethod.invoke(gatt)).booleanValue();
            }
        } catch (Exception localException) {
            SdkLog.e(TAG, "Refresh failed", localException);
        }
        return false;
    }

    @Override
    public Observable<Boolean> asObservable(BluetoothGatt bluetoothGatt, RxBleGattCallback rxBleGattCallback, Scheduler scheduler) throws Throwable {
        // fromCallable defers the reflective call until subscription, so building the operation
        // alone touches nothing.
        return Observable.fromCallable(() -> refreshDeviceCache(bluetoothGatt))
                .delay(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(scheduler);
    }
}

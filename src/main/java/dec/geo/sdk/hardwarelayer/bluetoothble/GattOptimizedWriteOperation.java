/*
 * A custom RxAndroidBle operation that requests high connection priority on the Gatt connection
 * and emits whether the stack accepted the request. The request runs on the scheduler the library
 * passes in, and its one result is emitted after a 500 ms delay on the computation scheduler.
 */
package dec.geo.sdk.hardwarelayer.bluetoothble;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import dec.geo.sdk.utils.logger.SdkLog;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class GattOptimizedWriteOperation implements RxBleCustomOperation<Boolean> {

    private static final String TAG = GattOptimizedWriteOperation.class.getSimpleName();

    private Boolean setConnectionPriority(BluetoothGatt gatt) {
        try {
            // Any exception is logged and swallowed so that the operation still emits, with false.
            return gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        } catch (Exception localException) {
            SdkLog.e(TAG, "Refresh failed", localException);
        }
        return false;
    }

    @Override
    public Observable<Boolean> asObservable(BluetoothGatt bluetoothGatt, RxBleGattCallback rxBleGattCallback, Scheduler scheduler) throws Throwable {
        // fromCallable defers the request until subscription, so nothing reaches the stack while
        // the operation is only built.
        return Observable.fromCallable(() -> setConnectionPriority(bluetoothGatt))
                .delay(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(scheduler);
    }
}

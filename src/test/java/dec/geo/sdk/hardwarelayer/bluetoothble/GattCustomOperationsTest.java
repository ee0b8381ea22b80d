/*
 * Runs each of two custom BLE operations against a Robolectric GATT connection and checks that it
 * emits exactly one value, completes, and raises no error. This matters because a chained
 * operation only proceeds once the one before it emits.
 */
package dec.geo.sdk.hardwarelayer.bluetoothble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import com.polidea.rxandroidble2.RxBleCustomOperation;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Operations queued on a connection: each one emits, so what is chained after it goes on. */
@RunWith(RobolectricTestRunner.class)
public class GattCustomOperationsTest {

    private static void emitsOnce(RxBleCustomOperation<?> operation) throws Throwable {
        // A fixed address on the default Robolectric adapter yields a device whose GATT connection
        // is made with an empty callback and no auto-connect.
        BluetoothGatt gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .connectGatt(RuntimeEnvironment.getApplication(), false, new BluetoothGattCallback() {});

        // The trampoline scheduler runs the work on the calling thread, and awaitDone caps the
        // wait at five seconds; the second argument is passed as null.
        operation.asObservable(gatt, null, Schedulers.trampoline()).test()
                .awaitDone(5, TimeUnit.SECONDS)
                .assertNoErrors()
                .assertValueCount(1)
                .assertComplete();
    }

    @Test
    public void cacheRefreshEmitsOnce() throws Throwable {
        emitsOnce(new GattCacheRefreshOperation());
    }

    @Test
    public void priorityRequestEmitsOnce() throws Throwable {
        emitsOnce(new GattOptimizedWriteOperation());
    }
}

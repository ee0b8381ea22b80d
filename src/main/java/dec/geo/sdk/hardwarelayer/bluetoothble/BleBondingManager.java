/*
 * Connects to a BLE device through RxAndroidBle and, when bonding is requested and the device is
 * not yet bonded, holds back the connection until a system bond-state broadcast reports success or
 * failure. connectDevice opens the connection and chains listenBond, which registers a
 * BroadcastReceiver kept in the shared receiver field. clear unregisters that receiver on a bond
 * result or when the connection stream is disposed. The single shared instance comes from
 * getInstance.
 */
package dec.geo.sdk.hardwarelayer.bluetoothble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import dec.geo.sdk.utils.logger.SdkLog;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class BleBondingManager {

    /**
     * Emitted by the bond wait when the device's bond state goes from bonding back to none.
     */
    public static class PairingFailedException extends RuntimeException {
    }

    /**
     * Receiver currently registered for bond-state broadcasts, or null; listenBond sets it and
     * clear resets it only after a successful unregister.
     */
    private BroadcastReceiver receiver = null;
    private static BleBondingManager mInstance;

    private BleBondingManager() {
    }

    /**
     * Calling this with no receiver does nothing, so it is harmless on both a bond result and
     * disposal. An exception from unregistering is logged and swallowed, and the field then stays
     * set.
     */
    private void clear(Context context) {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
                receiver = null;
            } catch (Exception e) {
                SdkLog.e(BleBondingManager.class.getSimpleName(), e.getMessage());
            }
        }
    }

    /**
     * Lazily creates the one shared instance on the first call.
     */
    public static BleBondingManager getInstance() {
        if (mInstance == null)
            mInstance = new BleBondingManager();
        return mInstance;
    }

    /**
     * Completes when this device's bond moves from bonding to bonded and fails with
     * PairingFailedException when it moves from bonding to none. Other transitions, such as none
     * to bonding, are only logged. The receiver is registered only once the Completable is
     * subscribed.
     */
    private Completable listenBond(Context context, RxBleDevice device) {
        return Completable.create(emitter -> {
            SdkLog.d(BleBondingManager.class.getSimpleName(), "listenBond for device " + device.getName());
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    BluetoothDevice deviceExtra = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Bond broadcasts are system-wide, so only those whose device address equals
                    // this device's address are handled.
                    if (deviceExtra.getAddress().equals(device.getBluetoothDevice().getAddress())) {
                        final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                        final int prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE);
                        final int reason = intent.getIntExtra("android.bluetooth.device.extra.REASON", 0);

                        SdkLog.d(BleBondingManager.class.getSimpleName(), "previous=" + prevState + " state=" + state + " reason=" + reason);

                        if (prevState == BluetoothDevice.BOND_BONDING && state == BluetoothDevice.BOND_BONDED) {
                            clear(context);
                            // The emitter may already be disposed if the connection stream was
                            // torn down, and then the outcome is dropped.
                            if (!emitter.isDisposed())
                                emitter.onComplete();
                        } else if (prevState == BluetoothDevice.BOND_BONDING && state == BluetoothDevice.BOND_NONE) {
                            clear(context);
                            if (!emitter.isDisposed())
                                emitter.onError(new PairingFailedException());
                        }
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        });
    }

    /**
     * Emits each connection from establishConnection with autoConnect false. With toBond set and
     * the device not bonded, the connection is emitted only after listenBond completes, and a
     * pairing failure errors the stream; otherwise it is emitted at once.
     */
    public Observable<RxBleConnection> connectDevice(Context context, RxBleDevice device, boolean toBond) {
        return device.establishConnection(false)
                .flatMap(connection -> {
                    if (toBond && device.getBluetoothDevice().getBondState() != BluetoothDevice.BOND_BONDED) {
                        return listenBond(context, device).andThen(Observable.just(connection));
                    }
                    return Observable.just(connection);
                }).doOnDispose(() -> {
                    // Disposing the stream unregisters any receiver still waiting for a bond
                    // result.
                    clear(context);
                });
    }
}

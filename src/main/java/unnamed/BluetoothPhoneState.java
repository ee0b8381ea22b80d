/*
 * Answers the PhoneState question by asking the system Bluetooth service on each call, with
 * nothing cached.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * The phone's state as Android's Bluetooth service reports it.
 */
public final class BluetoothPhoneState implements PhoneState {

    /**
     * The context serves only to reach the system service.
     */
    public final Context context;

    public BluetoothPhoneState(Context context) {
        this.context = context;
    }

    /**
     * The phone's Bluetooth adapter is discovering devices; a phone without Bluetooth never scans.
     */
    @Override
    public boolean isScanning() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getSystemService and getAdapter are each checked for null before isDiscovering is
        // called.
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isDiscovering();
    }
}

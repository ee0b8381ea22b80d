/*
 * Callback contract through which a device layer reports device selection, disconnection, state
 * changes and scan start or stop.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

public interface DeviceCallback {
    void onDeviceSelected(SdkEventListener deviceSdk);
    void onDisconnected();
    void onDeviceStateChanged(UserDeviceSdk deviceSdk, boolean firstCallback);
    void onScanStarted();
    void onScanStopped();

}

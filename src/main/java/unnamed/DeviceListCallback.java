/*
 * Receives scan start and stop, updated device lists and the chosen device.
 */
package unnamed;

import java.util.List;

public interface DeviceListCallback {
        void onScanStarted();
        void onScanStopped();
        void onDevicesChanged(List<MeasureEntry> devices);
        void onDeviceSelected(MeasureEntry device);
    }

/*
 * Callback contract for a device setup flow, reporting error codes, progress percent, step
 * changes, the chosen device, and completion, retry, cancel or disconnection.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

public interface DeviceSetupListener {

    public void onErrorCode(int errorCode);

    public void onRetry();

    public void onComplete();

    public void onCancel();

    public void onProgress(int percent);

    public void onDeviceSelected(UserDeviceSdk device);

    public void onStepChanged(int step);

    void onDisconnected();

}

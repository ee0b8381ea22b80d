/*
 * A single callback that receives the device whose firmware upgrade has finished;
 * FirmwareUpgradeServiceInjector assigns its implementation to the service's
 * upgradeCompletionHandler field.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

/**
 * Told by the firmware upgrade service when the firmware of a device has been upgraded (fast fixes excluded).
 */
public interface FirmwareUpgradeCompletionHandler {

    void onFirmwareUpgraded(UserDeviceSdk userDevice);
}

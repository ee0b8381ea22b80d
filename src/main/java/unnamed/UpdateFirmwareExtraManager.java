/*
 * Answers one question about a device's firmware update: whether the user must be warned first. It
 * reads the answer from the background-upgrade flag of the device's app model.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

/**
 * Decides the extra steps a firmware update of a device goes through before it starts.
 */
public final class UpdateFirmwareExtraManager {

    /**
     * Devices updated in the foreground are unusable during the transfer, which must not be
     * interrupted: the user is warned before. Devices updated in the background need no warning.
     */
    public boolean needsWarning(UserDeviceSdk userDevice) {
        return !userDevice.getAppModel().isBackgroundUpgrade();
    }
}

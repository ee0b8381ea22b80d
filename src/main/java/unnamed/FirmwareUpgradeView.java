package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;

import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;

/**
 * Callbacks of the firmware upgrade view
 *
 */
public interface FirmwareUpgradeView {

    /**
     * Shows error message
     *
     * @param errorMessage error message
     */
    void showError(String errorMessage);

    /**
     * Callback for when the upgrade is completed
     */
    void onUpgradeComplete();

    /**
     * Show the firmware status
     *
     * @param firmwareStatus firmware status
     * @param versionLabel the label that should be displayed for the version
     */
    void showFirmwareStatus(FirmwareStatus firmwareStatus, String versionLabel);

    /**
     * Hides the progress view
     */
    void hideProgress();

    /**
     * Callback for starting the given {@code upgradeType}
     *
     * @param userDeviceFirmware the user device firmware
     */
    void onUpgradeRequested(UserDeviceSdk userDeviceFirmware, FirmwareUpgradeService.UpgradeType upgradeType);
}

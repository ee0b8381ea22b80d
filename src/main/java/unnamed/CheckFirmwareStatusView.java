/*
 * Each method is one screen state: progress with a message, the firmware status with the firmware
 * to install, an error, the upgrade step for a device and upgrade type, or closing.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;

import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;

/**
 * The firmware status screen, as its presenter drives it.
 */
public interface CheckFirmwareStatusView {

    void close();

    void showProgress(String message);

    void showFirmwareStatus(FirmwareStatus status, String firmwareToInstall);

    void showError();

    void showFirmwareUpgrade(UserDeviceSdk deviceSdk, FirmwareUpgradeService.UpgradeType upgradeType);
}

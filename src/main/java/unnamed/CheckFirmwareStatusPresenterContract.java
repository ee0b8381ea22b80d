/*
 * The screen gives the presenter a CheckFirmwareStatusView through attachView; checkFirmwareStatus
 * takes the same device and upgrade type that the view's showFirmwareUpgrade receives.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;

/**
 * What the firmware status screen asks of its presenter.
 */
public interface CheckFirmwareStatusPresenterContract {

    void checkFirmwareStatus(UserDeviceSdk deviceSdk, FirmwareUpgradeService.UpgradeType upgradeType);

    void onUpgradeRequested();

    void stop();

    void attachView(CheckFirmwareStatusView view);

    void onClose();
}

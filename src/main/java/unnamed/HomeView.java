package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

/**
 * View of the home screen, driven by HomePresenter and implemented by HomeTabHolderActivity.
 */
public interface HomeView {

    void showDashboard();

    void showSportsList();

    void showProfile();

    void showDevicesList();

    void returnToPreviousTab();

    void setUnknownSportsCount(int counter);

    void setFirmwareUpgradeCount(int counter);

    void connectDevice(UserDeviceSdk userDeviceSdk);

    void showFirmwareUpgradeFailure(UserDeviceSdk userDevice);

    void showRatingDialog();

    void openConnection();

    void onEmptyCallback();
}

/*
 * Keeps the attached callback and the loaded device, which are set independently and in either
 * order. The click handlers forward to the callback only while it is attached. onDestroy drops the
 * callback but keeps the device, so after it both clicks do nothing until attachView runs again.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

/**
 * Presenter of the fast fix update screen: the update button selects the loaded device for the
 * update, the later button cancels.
 */
public final class FastFixUpdatePresenter implements BasePresenter {

    private DeviceSelectionCallback view;
    private UserDeviceSdk userDevice;

    public void attachView(DeviceSelectionCallback view) {
        this.view = view;
    }

    public void loadDevice(UserDeviceSdk userDevice) {
        this.userDevice = userDevice;
    }

    /** Without a loaded device there is nothing to update. */
    public void onUpdateClicked() {
        if (view != null && userDevice != null) {
            view.onDeviceSelected(userDevice);
        }
    }

    public void onLaterClicked() {
        if (view != null) {
            view.cancel();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}

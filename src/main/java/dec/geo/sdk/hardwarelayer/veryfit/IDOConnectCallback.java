/*
 * Follows one BLE connection attempt for an IDO device and forwards its progress to the hardware
 * connection listener. Start and connecting events report onConnecting, while a break or a failure
 * reports an error and drops this callback. On success it removes itself from BLEManager and sends
 * status 0 to the status listener. If the device is not yet bound, it registers its
 * IDOBindCallback and starts a bind, and that callback then reports the result. If the device is
 * already bound, it reports the device as connected at once. A device in DFU mode sends status 1
 * and is reported connected without a bind.
 */
package dec.geo.sdk.hardwarelayer.veryfit;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;

import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionListener;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.utils.logger.SdkLog;

public class IDOConnectCallback implements ConnectCallBack.ICallBack {

    private static final String TAG = "IDOConnectCallback";
    private IDOBindCallback bindCallback;

    private IHardwareConnectionListener iHardwareConnectionListener;
    private IDOHardwareConnectionManager manager;
    private OnUpdateStatusListener statusListener;
    private SdkPhysicalDevice device;

    public IDOConnectCallback(IDOHardwareConnectionManager manager,
                              SdkPhysicalDevice device,
                              boolean shouldBindRegisterAfterConnected,
                              IHardwareConnectionListener iHardwareConnectionListener,
                              OnUpdateStatusListener statusListener) {
        this.manager = manager;
        this.device = device;
        this.iHardwareConnectionListener = iHardwareConnectionListener;
        this.statusListener = statusListener;
        // Each connection callback owns one bind callback that shares its listener, so bind
        // results reach the same caller as connection results.
        this.bindCallback = new IDOBindCallback(device, iHardwareConnectionListener);
    }

    /**
     * Drops both this callback and its bind callback through the manager, which covers a bind that
     * was started and has not yet finished.
     */
    public void clearCallback() {
        manager.unregisterBindCallback(bindCallback);
        manager.unregisterConnectCallback(this);
    }

    @Override
    public void onConnectBreak(String s) {
        SdkLog.d(TAG, "connectDevice::onConnectBreak() : " + s);
        // A break is reported as a disconnect error, unlike the connect error used when the
        // attempt fails.
        iHardwareConnectionListener.onError(new CustomException(SdkError.SDKERROR_DISCONNECTED_FROM_DEVICE, DeviceType.IDO, "connectDevice - onConnectBreak ", null));
        manager.unregisterConnectCallback(this);
    }

    @Override
    public void onConnectFailed(ConnectFailedReason connectFailedReason, String s) {
        SdkLog.d(TAG, "connectDevice::onConnectFailed() : " + s);
        iHardwareConnectionListener.onError(new CustomException(SdkError.SDKERROR_CONNECT_ERROR, DeviceType.IDO, "connectDevice - onConnectFailed ", null));
        manager.unregisterConnectCallback(this);
    }

    @Override
    public void onConnectStart(String s) {
        SdkLog.d(TAG, "connectDevice::onConnectStart() : " + s);
        iHardwareConnectionListener.onConnecting();
    }

    @Override
    public void onConnectSuccess(String s) {
        SdkLog.d(TAG, "connectDevice::onConnectSuccess() : " + s);
        BLEManager.unregisterConnectCallBack(this);
        statusListener.statusUpdated(0);

        if(!BLEManager.isBind()) {
            manager.unregisterBindCallback(bindCallback);
            // The bind callback is registered before bind is called so it is in place for whatever
            // result the bind produces; from then on it alone reports onConnected or an error.
            manager.registerBindCallback(bindCallback);
            manager.bind(null);
        } else {
            iHardwareConnectionListener.onConnected(device);
        }
    }

    @Override
    public void onConnecting(String s) {
        SdkLog.d(TAG, "connectDevice::onConnecting() : " + s);
        iHardwareConnectionListener.onConnecting();
    }

    @Override
    public void onDeviceInNotBindStatus(String s) {
        // Only logged; the unbound case is acted on in onConnectSuccess through
        // BLEManager.isBind().
        SdkLog.d(TAG, "connectDevice::onDeviceInNotBindStatus() : " + s);
    }

    @Override
    public void onInDfuMode(BLEDevice bleDevice) {
        SdkLog.d(TAG, "connectDevice::onInDfuMode");
        statusListener.statusUpdated(1);
        iHardwareConnectionListener.onConnected(device);
        manager.unregisterConnectCallback(this);
    }

    @Override
    public void onInitCompleted(String s) {
        SdkLog.d(TAG, "connectDevice::onInitCompleted() : " + s);
    }

    @Override
    public void onRetry(int i, String s) {
        SdkLog.d(TAG, "connectDevice::onRetry() :  it = " + i + " / s = " + s);
    }

    public interface OnUpdateStatusListener {
        void statusUpdated(int messageText);
    }

}

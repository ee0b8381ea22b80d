/*
 * Turns the result of one device bind attempt into a call on the hardware connection listener.
 * Success reports the device given at construction as connected. Each of the four other outcomes
 * reports an SDKERROR_CONNECT_ERROR exception tagged with the IDO device type. Every handler then
 * unregisters this instance from BLEManager, so one instance serves a single bind attempt and must
 * be registered again to observe another.
 */
package dec.geo.sdk.hardwarelayer.veryfit;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.BindCallBack;

import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionListener;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;

public class IDOBindCallback implements BindCallBack.ICallBack{

    private IHardwareConnectionListener iHardwareConnectionListener;
    private SdkPhysicalDevice device;

    public IDOBindCallback(SdkPhysicalDevice device, IHardwareConnectionListener iHardwareConnectionListener) {
        this.device = device;
        this.iHardwareConnectionListener = iHardwareConnectionListener;
    }

    @Override
    public void onCancel() {
        // The failure handlers differ only in their message text, which names the outcome that
        // fired, and none of them attaches a cause.
        iHardwareConnectionListener.onError(new CustomException(SdkError.SDKERROR_CONNECT_ERROR, DeviceType.IDO, "connectDevice : registerBindCallBack onCancel", null));
        BLEManager.unregisterBindCallBack(this);
    }

    @Override
    public void onFailed(BindCallBack.BindFailedError error) {
        // The library's failure detail in error is dropped; the listener only sees the fixed
        // message.
        iHardwareConnectionListener.onError(new CustomException(SdkError.SDKERROR_CONNECT_ERROR, DeviceType.IDO, "connectDevice : registerBindCallBack onFailed", null));
        BLEManager.unregisterBindCallBack(this);
    }

    @Override
    public void onNeedAuth(int code) {
        iHardwareConnectionListener.onError(new CustomException(SdkError.SDKERROR_CONNECT_ERROR, DeviceType.IDO, "connectDevice : registerBindCallBack onNeedAuth", null));
        BLEManager.unregisterBindCallBack(this);
    }

    @Override
    public void onReject() {
        iHardwareConnectionListener.onError(new CustomException(SdkError.SDKERROR_CONNECT_ERROR, DeviceType.IDO, "connectDevice : registerBindCallBack onReject", null));
        BLEManager.unregisterBindCallBack(this);
    }

    @Override
    public void onSuccess() {
        // The device reported is the one captured at construction, not one taken from the bind
        // result.
        iHardwareConnectionListener.onConnected(device);
        BLEManager.unregisterBindCallBack(this);
    }

}

/*
 * Receives device-to-app control callbacks from the BLE library and forwards media control events
 * and find-phone requests to the OnNewEvent listener given at construction, while anti-lost and
 * SOS notices are only logged.
 */
package dec.geo.sdk.businesslayer.veryfit;

import com.vallelia.ble.callback.DeviceControlAppCallBack;

import dec.geo.sdk.utils.logger.SdkLog;

public class IDOMusicDeviceControlAppCallback implements DeviceControlAppCallBack.ICallBack {

    private static final String TAG = IDOMusicDeviceControlAppCallback.class.getSimpleName();

    /**
     * Called without a null check in onControlEvent and onFindPhone, so it must be non-null.
     */
    private final OnNewEvent eventListener;

    public IDOMusicDeviceControlAppCallback(OnNewEvent eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onAntiLostNotice(boolean isEnable, long timeOut) {
        SdkLog.d(TAG, "DeviceControlAppCallBack::onAntiLostNotice(): b/l = " + isEnable + " / " + timeOut);
    }

    @Override
    public void onControlEvent(DeviceControlAppCallBack.DeviceControlEventType eventType, int i) {
        SdkLog.d(TAG, "DeviceControlAppCallBack::onControlEvent() : i = "+ i);
        // Only the six media types below are forwarded unchanged; any other type, and the integer
        // argument, are only logged.
        switch (eventType) {
            case START:
            case PAUSE:
            case PREVIOUS:
            case NEXT:
            case VOLUME_UP:
            case VOLUME_DOWN: {
                eventListener.onEvent(eventType);
                break;
            }
            default:
                SdkLog.d(TAG, "Unknow event received");
                break;
        }
    }

    @Override
    public void onFindPhone(boolean isStart, long timeOut) {
        SdkLog.d(TAG, "DeviceControlAppCallBack::onFindPhone() : isStarted = "+ isStart +" , timeout =  "+ timeOut);
        // The timeout is logged but dropped; the listener receives only the start or stop flag.
        eventListener.onFindMyPhone(isStart);
    }

    @Override
    public void onOneKeySOS(boolean isEnable, long timeOut) {
        SdkLog.d(TAG, "DeviceControlAppCallBack::onOneKeySOS() : b/l = " + isEnable + " / " + timeOut);
    }

    /**
     * Implemented by IDOMusicManager, which turns these calls into SdkMusicControlEvent values.
     */
    public interface OnNewEvent {
        void onFindMyPhone(boolean isStarted);

        void onEvent(DeviceControlAppCallBack.DeviceControlEventType eventType);
    }

}

/*
 * Receives the device lookup started by ZendeskSupportManager.init and writes its result into that
 * manager's state. On subscribe it disposes the manager's stored subscription and stores the new
 * one, so the manager only ever holds the latest. A found device adds its firmware version and
 * serial number to the manager's custom fields; errors and an empty result are only logged.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.model.settings.ZendeskCustomFields;
import com.torrodex.decathlonconnect.log.Logger;

public class InitObserver implements MaybeObserver<UserDeviceSdk> {

    private final ZendeskSupportManager manager;

    public InitObserver(ZendeskSupportManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        ZendeskSupportManager.disposeWith(manager, ZendeskSupportManager.getSubscription(manager));
        ZendeskSupportManager.setSubscription(manager, disposable);
    }

    @Override
    public void onSuccess(UserDeviceSdk userDevice) {
        // A null device leaves the map as collected, without device firmware or serial fields.
        if (userDevice != null) {
            ZendeskSupportManager.getCustomFields(manager).put(ZendeskCustomFields.MAIN_DEVICE_FIRMWARE_VERSION, userDevice.getDeviceFirmwareVersion());
            ZendeskSupportManager.getCustomFields(manager).put(ZendeskCustomFields.MAIN_DEVICE_SERIAL_NUMBER, userDevice.getDeviceSerialNumber());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logThrowable(ZendeskSupportManager.getTag(), "init() => onError() ", throwable);
    }

    @Override
    public void onComplete() {
        Logger.debug(ZendeskSupportManager.getTag(), "init() => onComplete()");
    }
}

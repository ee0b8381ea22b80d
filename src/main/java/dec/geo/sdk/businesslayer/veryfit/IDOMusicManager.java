/*
 * Drives music-control mode on the watch through the static BLEManager API and republishes device
 * events on a PublishSubject. enterMusicMode and exitMusicMode store the caller's listener,
 * register this object for app-control results, set the switches and request the mode change; the
 * library's onSuccess or onFailed then answers that stored listener. A successful MUSIC_PLAY_ENTER
 * registers a fresh IDOMusicDeviceControlAppCallback whose events come back through onEvent and
 * onFindMyPhone and go out on eventPublisher, and a successful MUSIC_PLAY_EXIT unregisters both
 * callbacks. Each new enter or exit call replaces the stored listener, so a pending result goes to
 * the latest one. setMusicSwitch uses its own self-removing setting callback instead.
 */
package dec.geo.sdk.businesslayer.veryfit;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.AppControlDeviceCallBack;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.callback.SettingCallBack;

import dec.geo.sdk.businesslayer.data.SdkMusicControlEvent;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.veryfit.IDOHardwareConnectionManager;
import dec.geo.sdk.utils.logger.SdkLog;

import io.reactivex.subjects.PublishSubject;

public class IDOMusicManager implements AppControlDeviceCallBack.ICallBack, IDOMusicDeviceControlAppCallback.OnNewEvent {

    private static final String TAG = IDOMusicManager.class.getSimpleName();

    /**
     * Only reachable through getInstance, since the constructor is private.
     */
    private static IDOMusicManager instance;
    /**
     * Listener from the latest enter or exit call; it receives the app-control result.
     */
    private IDOHardwareConnectionManager.OnCommandListener onCommandListener;
    /**
     * Non-null only after a successful music-mode entry and until a successful exit.
     */
    private IDOMusicDeviceControlAppCallback musicDeviceControl = null;
    /**
     * Subscribers receive only events emitted after they subscribe.
     */
    public final PublishSubject<SdkMusicControlEvent> eventPublisher = PublishSubject.create();

    public static IDOMusicManager getInstance() {
        if (instance == null)
            instance = new IDOMusicManager();

        return instance;
    }

    private IDOMusicManager() {}

    public void enterMusicMode(IDOHardwareConnectionManager.OnCommandListener onCommandListener, boolean musicControlOnOff) {
        this.onCommandListener = onCommandListener;
        BLEManager.unregisterAppControlDeviceCallBack(this);
        // Registration precedes the mode request so the result callback is in place when the
        // library reports.
        BLEManager.registerAppControlDeviceCallBack(this);
        BLEManager.setMusicSwitch(musicControlOnOff);
        // Find-phone is switched on whenever music mode is entered, whatever musicControlOnOff
        // says.
        BLEManager.setFindPhoneSwitch(true);
        BLEManager.enterMusicMode();
    }

    public void exitMusicMode(IDOHardwareConnectionManager.OnCommandListener onCommandListener) {
        this.onCommandListener = onCommandListener;
        BLEManager.unregisterAppControlDeviceCallBack(this);
        BLEManager.registerAppControlDeviceCallBack(this);
        BLEManager.setMusicSwitch(false);
        BLEManager.setFindPhoneSwitch(false);
        BLEManager.exitMusicMode();
    }

    @Override
    public void onEvent(DeviceControlAppCallBack.DeviceControlEventType eventType) {
        // Each forwarded control type is mapped through SdkMusicControlEvent.from before emission.
        eventPublisher.onNext(SdkMusicControlEvent.from(eventType));
    }

    @Override
    public void onFailed(AppControlDeviceCallBack.AppControlType appControlType) {
        if (this.onCommandListener != null) {
            this.onCommandListener.onError(new CustomException(SdkError.SDKERROR_CONNECT_ERROR, DeviceType.IDO, "setIDOMusicMode onFailed", null));
        }
    }

    @Override
    public void onFindMyPhone(boolean b) {
        SdkMusicControlEvent event = b ? SdkMusicControlEvent.FIND_MY_PHONE_ON : SdkMusicControlEvent.FIND_MY_PHONE_OFF;
        eventPublisher.onNext(event);
    }

    @Override
    public void onSuccess(AppControlDeviceCallBack.AppControlType appControlType) {
        // Success for any other control type is ignored and the listener is not called.
        if (AppControlDeviceCallBack.AppControlType.MUSIC_PLAY_ENTER == appControlType) {
            SdkLog.d(TAG,"MUSIC_PLAY_ENTER");
            // The previous device-control callback is removed first so that repeated entries leave
            // only one feeding events.
            if (this.musicDeviceControl != null) {
                BLEManager.unregisterDeviceControlAppCallBack(musicDeviceControl);
                musicDeviceControl = null;
            }
            musicDeviceControl = new IDOMusicDeviceControlAppCallback(this);
            BLEManager.registerDeviceControlAppCallBack(musicDeviceControl);
            if (this.onCommandListener != null) {
                this.onCommandListener.onSuccess();
            }
        } else if (AppControlDeviceCallBack.AppControlType.MUSIC_PLAY_EXIT == appControlType) {
            SdkLog.d(TAG,"MUSIC_PLAY_EXIT");
            BLEManager.unregisterDeviceControlAppCallBack(musicDeviceControl);
            musicDeviceControl = null;
            // This object is also unregistered, so the next enterMusicMode registers it again.
            BLEManager.unregisterAppControlDeviceCallBack(this);

            if (this.onCommandListener != null) {
                this.onCommandListener.onSuccess();
            }
        }
    }

    public void setMusicSwitch(final IDOHardwareConnectionManager.OnCommandListener onCommandListener, boolean bAntiLost) {
        // Success for a setting type other than MUSIC_SWITCH is ignored and the callback stays
        // registered, while any failure unregisters it and reports SET_IDO_MUSIC_SWITCH;
        // onCommandListener is called without a check, so it must be non-null.
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack() {
            @Override
            public void onFailed(SettingCallBack.SettingType settingType) {
                BLEManager.unregisterSettingCallBack(this);
                onCommandListener.onError(new CustomException(SdkError.SET_IDO_MUSIC_SWITCH, DeviceType.IDO, "setMusicSwitch onFailed", null));

            }

            @Override
            public void onSuccess(SettingCallBack.SettingType settingType, Object o) {
                if (settingType == SettingCallBack.SettingType.MUSIC_SWITCH) {
                    BLEManager.unregisterSettingCallBack(this);
                    onCommandListener.onSuccess();
                }
            }
        });
        // Sent only after the callback is registered, so the result cannot arrive unobserved.
        BLEManager.setMusicSwitch(bAntiLost);
    }

}

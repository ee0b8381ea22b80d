/*
 * Forwards a notification to the device through BLEManager, routed by category. A call that has
 * ended stops the ringing, and an incoming call sends the title and message as call info. Anything
 * else is sent as a message whose type code comes from the package name or, failing that, from the
 * category. A lazily created singleton holds the shared CompositeDisposable, so the 15-second
 * ringing timeout started for an incoming call is cancelled by the next call event. Each send is
 * deferred until the returned Observable is subscribed.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.NewMessageInfo;

import dec.geo.sdk.utils.logger.SdkLog;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

public class IDODeviceNotificationManager {

    private static final String TAG = IDODeviceNotificationManager.class.getSimpleName();
    private static IDODeviceNotificationManager mInstance = null;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private IDODeviceNotificationManager() { }

    public static IDODeviceNotificationManager getInstance() {
        if (mInstance == null) {
            mInstance = new IDODeviceNotificationManager();
        }
        return mInstance;
    }

    public Observable<AttributeID> sendNotification(NotificationData notification) {
        // The work runs only on subscription, once per subscriber, and the Observable completes
        // without emitting any item.
        return Observable.create(emitter -> {
            NewMessageInfo newMessageInfo = notificationMapper(notification);
            switch (notification.getCategoryID()) {
                case ACCEPTED_CALL:
                case MISSED_CALL:
                    BLEManager.setStopInComingCall();
                    // Clearing disposes any pending ringing timer, so it cannot stop a later call
                    // after this one has ended.
                    disposables.clear();
                    break;
                case INCOMING_CALL:
                    disposables.clear();
                    IncomingCallInfo incomingCallInfo = new IncomingCallInfo();
                    incomingCallInfo.name = newMessageInfo.name;
                    // The notification's message, not its title, fills the phone number field.
                    incomingCallInfo.phoneNumber = newMessageInfo.content;
                    BLEManager.setIncomingCallInfo(incomingCallInfo);
                    // We add a Rx timer of 15s if no response from the device occurs (accept/missed call)
                    Disposable dv = Completable.timer(15, TimeUnit.SECONDS)
                            .subscribe(() -> {
                                SdkLog.d(TAG, "Timeout for ringing, it's time to go to sleep...");
                                BLEManager.setStopInComingCall();
                            }, e -> SdkLog.w(TAG, "An error occurred during timer delay. It's not supposed to happen so far..."));
                    // The timer is kept so that the next call event's clear() cancels it; if no
                    // such event comes within 15 seconds, the timer stops the ringing itself.
                    disposables.add(dv);
                    break;
                default:
                    BLEManager.setNewMessageDetailInfo(newMessageInfo);
                    break;
            }
            emitter.onComplete();
        });
    }

    private NewMessageInfo notificationMapper(NotificationData notification) {
        NewMessageInfo newMessageInfo = new NewMessageInfo();
        newMessageInfo.name = notification.getTitle();
        newMessageInfo.content = notification.getMessage();
        newMessageInfo.type = notificationTypeMapper(
                notification.getCategoryID(),
                notification.getPackageName()
        );
        return newMessageInfo;
    }

    /**
     * The package-name lookup wins over the category: a "com.whatsapp" notification yields 8
     * whatever its category, while a null or unknown package falls back to the codes below, with
     * 41 for every other category.
     */
    private int notificationTypeMapper(NotificationData.CategoryID categoryID, String packageName) {
        final int fromPackageName = IDOPackageNameToNotificationType.notificationTypeFromPackageName(
                packageName,
                -1
        );
        if (fromPackageName != -1) {
            return fromPackageName;
        }

        int defaultNotificationType;

        switch (categoryID) {
            case EMAIL:
                defaultNotificationType = 2;
                break;
            case SMS:
                defaultNotificationType = 1;
                break;
            case SCHEDULE:
                defaultNotificationType = 12;
                break;
            default:
                defaultNotificationType = 41;
                break;
        }
        return defaultNotificationType;
    }
}

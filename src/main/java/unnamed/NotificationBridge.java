/*
 * Forwards phone activity to the NotificationsQueue service as Bundles carried in intent extras.
 * Posted status-bar notifications are copied into a new bundle, given a category and sent on only
 * if that category is in CATEGORIES. Call-state changes from the shared PhoneStateListener become
 * "call" bundles for ringing, missed and accepted calls. Listener connect and disconnect start and
 * stop call listening, and onStartCommand switches it according to the user's PHONE setting.
 * getInstance keeps a single shared instance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.ServiceManagerType;
import com.torrodex.decathlonconnect.platform.notification.NotificationsQueue;

public class NotificationBridge implements ServiceController {
    public static final String TAG = "wj1";
    /**
     * Only a notification whose resolved category exactly equals one of these strings is
     * forwarded; the comparison is case-sensitive.
     */
    public static final String[] CATEGORIES = {"email", "call", "msg", "social", "reminder", "event"};
    /**
     * Created by the first getInstance call and reused after that.
     */
    public static NotificationBridge instance = null;
    public Context context;
    public int callState = 0;
    /**
     * Queried by onStartCommand for the PHONE setting, so it must be set before that call.
     */
    public AccountProvider permissionChecker = null;
    /**
     * Turns raw call states (0 idle, 1 ringing, 2 off-hook) into call bundles; only transitions
     * out of ringing count as missed or accepted.
     */
    public final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        // The last state seen, so each callback can tell which state the call came from; it starts
        // at idle.
        public int previousState = 0;

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            Logger.debug(getTag(), "onCallStateChanged state=" + state + " old state = " + this.previousState);
            // Every call bundle has category "call", an empty title, zero flags and the phone
            // label as app name; only CALL_STATE differs.
            Bundle bundle = new Bundle();
            bundle.putString("android.title", "");
            bundle.putString("category", "call");
            bundle.putInt("flags", 0);
            bundle.putString("com.torrodex.decathlonconnect.extra.APP_NAME", contextOf(NotificationBridge.this).getString(R.string.phone));
            // Ringing is forwarded with CALL_STATE 0 whatever the previous state was.
            if (state != 1) {
                // Idle right after ringing means the call was never answered, so it is reported as
                // missed (CALL_STATE 1); idle after off-hook sends nothing.
                if (state == 0 && this.previousState == 1) {
                    Logger.debug(getTag(), "onCallStateChanged :: missed call");
                    bundle.putInt("com.torrodex.decathlonconnect.extra.CALL_STATE", 1);
                    sendCallBundle(NotificationBridge.this, bundle);
                } else if (state == 2 && this.previousState == 1) {
                    Logger.debug(getTag(), "onCallStateChanged :: accepted call");
                    bundle.putInt("com.torrodex.decathlonconnect.extra.CALL_STATE", 2);
                    sendCallBundle(NotificationBridge.this, bundle);
                }
            } else {
                Logger.debug(getTag(), "onCallStateChanged :: ringing");
                bundle.putInt("com.torrodex.decathlonconnect.extra.CALL_STATE", 0);
                sendCallBundle(NotificationBridge.this, bundle);
            }
            // Updated on every callback, including those that sent nothing, so the sequence 1, 2,
            // 0 sends ringing and then accepted, with no missed call.
            this.previousState = state;
        }
    };

    @Override
    public ServiceManagerType getServiceManagerType() {
        return ServiceManagerType.NOTIFICATION;
    }

    /**
     * Keeps the application as the context for starting services and lets the app component inject
     * dependencies into this instance.
     */
    public NotificationBridge(DecathlonConnectApplication context) {
        this.context = context;
        context.getAppComponent().inject(this);
    }

    /**
     * After the first call, the context argument is ignored and the existing instance is returned.
     */
    public static NotificationBridge getInstance(DecathlonConnectApplication context) {
        if (instance == null) {
            instance = new NotificationBridge(context);
        }
        return instance;
    }

    @Override
    public void onListenerDisconnected() {
        Logger.debug(TAG, "onListenerDisconnected");
        stopPhoneListening();
    }

    @Override
    public void onListenerConnected() {
        Logger.debug(TAG, "onListenerConnected");
        startPhoneListening();
    }

    @Override
    public void onStartCommand(Intent intent) {
        Logger.debug(TAG, "onStartCommand intent=" + intent);
        if (this.permissionChecker.hasNotificationSetFor("PHONE")) {
            startPhoneListening();
        } else {
            stopPhoneListening();
        }
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "Destroy notifications service");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (WearableFeatureFlags.NOTIFICATIONS_ENABLED || WearableFeatureFlags.ENABLED_BY_DEFAULT) {
            Logger.debug(TAG, "onNotificationPosted: " + sbn);
            Bundle bundle = new Bundle();
            // Extras are copied with toString(), which drops any styling on CharSequence values; a
            // key that is missing is left out of the bundle.
            Object bigText = sbn.getNotification().extras.get("android.bigText");
            if (bigText != null) {
                bundle.putString("android.bigText", bigText.toString());
            }
            Object text = sbn.getNotification().extras.get("android.text");
            if (text != null) {
                bundle.putString("android.text", text.toString());
            }
            Object title = sbn.getNotification().extras.get("android.title");
            if (title != null) {
                bundle.putString("android.title", title.toString());
            }
            CharSequence[] charSequenceArray = sbn.getNotification().extras.getCharSequenceArray("android.textLines");
            if (charSequenceArray != null) {
                bundle.putCharSequenceArray("android.textLines", charSequenceArray);
            }
            ApplicationInfo applicationInfo = (ApplicationInfo) sbn.getNotification().extras.getParcelable("android.appInfo");
            if (applicationInfo != null) {
                bundle.putParcelable("android.appInfo", applicationInfo);
            }
            // The category mapped from the package name takes priority, and the notification's own
            // category is used only when there is no app info or no mapping; a package mapped to
            // "msg" is therefore sent as msg even if the notification says "email".
            String categoryOf = applicationInfo != null ? NotificationCategories.INSTANCE.categoryOf(applicationInfo.packageName) : null;
            if (categoryOf == null) {
                categoryOf = sbn.getNotification().category;
            }
            // A null category also fails this check, so the notification is dropped before
            // anything is forwarded.
            if (!isManagedCategory(categoryOf)) {
                Logger.debug(TAG, "Not managed category " + (categoryOf == null ? "null" : categoryOf) + ", bail out.");
                return;
            }
            bundle.putString("category", categoryOf);
            bundle.putInt("flags", sbn.getNotification().flags);
            bundle.putString("key", sbn.getKey());
            bundle.putLong("postTime", sbn.getNotification().when);
            bundle.putString("groupKey", sbn.getNotification().getGroup());
            Logger.info(TAG, "+++ category=" + categoryOf + " usage=" + sbn.getNotification().audioAttributes.getUsage() + " contentType=" + sbn.getNotification().audioAttributes.getContentType());
            for (String key : sbn.getNotification().extras.keySet()) {
                Object value = sbn.getNotification().extras.get(key);
                Logger.info(TAG, ">>> " + key + "=" + value);
            }
            Logger.debug(TAG, "category=" + categoryOf + " key=" + sbn.getKey() + " title=" + bundle.get("android.title") + " text=" + bundle.get("android.text") + " big=" + bundle.get("android.bigText"));
            forwardToQueue(bundle);
        }
    }

    /**
     * Calls equals on the constant, so a null argument returns false instead of throwing.
     */
    public final boolean isManagedCategory(String category) {
        for (String managed : CATEGORIES) {
            if (managed.equals(category)) {
                return true;
            }
        }
        return false;
    }

    /**
     * From API 26 (O) the queue must be started as a foreground service, which obliges that
     * service to call startForeground promptly; older releases use a plain start.
     */
    public final void forwardToQueue(Bundle data) {
        Intent intent = new Intent(this.context, NotificationsQueue.class);
        intent.putExtras(data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.context.startForegroundService(intent);
        } else {
            this.context.startService(intent);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Logger.debug(TAG, "NotificationRemoved: " + sbn);
    }

    /**
     * Registers the shared listener with the given event mask, or unregisters it with LISTEN_NONE.
     * The call is skipped when notifications are disabled, LocationPermissionHelper does not
     * report a grant, or there is no telephony service.
     */
    public final void listenPhoneState(int events) {
        TelephonyManager telephonyManager;
        if ((WearableFeatureFlags.NOTIFICATIONS_ENABLED && LocationPermissionHelper.isGranted(this.context)) && (telephonyManager = (TelephonyManager) this.context.getSystemService("phone")) != null) {
            telephonyManager.listen(this.phoneStateListener, events);
        }
    }

    public final void startPhoneListening() {
        listenPhoneState(PhoneStateListener.LISTEN_CALL_STATE);
    }

    public final void stopPhoneListening() {
        // LISTEN_NONE unregisters this listener from all events.
        listenPhoneState(PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Static bridge that lets the anonymous listener reach forwardToQueue on the enclosing
     * instance.
     */
    public static void sendCallBundle(NotificationBridge notificationBridge, Bundle bundle) {
        notificationBridge.forwardToQueue(bundle);
    }

    /**
     * Static accessor the anonymous listener uses for the enclosing context, for example to load
     * the phone label.
     */
    public static Context contextOf(NotificationBridge notificationBridge) {
        return notificationBridge.context;
    }

    public static String getTag() {
        return TAG;
    }
}

/*
 * Listens to posted status-bar notifications and to phone call state, and forwards selected events
 * to NotificationsQueue as Intent extras. When the listener connects, it registers a
 * PhoneStateListener if call notifications or call alerts are enabled. A ringing call yields an
 * intent with CALL_STATE 0, and a return to idle straight after ringing yields a missed-call
 * intent with CALL_STATE 1. A posted notification has its text fields and app info copied, is
 * classified by a package mapping or by its own category, and is dropped unless that category is
 * in CATEGORIES. Every forward goes through startQueueService.
 */
package com.torrodex.decathlonconnect.platform;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.log.Logger;

import unnamed.AppCategoryMapper;
import unnamed.CallLogUtils;
import unnamed.ContactsUtils;
import unnamed.NotificationSettings;

public class DecathlonNotificationsService extends NotificationListenerService {

    public static final String TAG = DecathlonNotificationsService.class.getSimpleName();
    /**
     * These are the only categories isManagedCategory accepts. A notification whose category is
     * missing or not listed here is dropped. Call-state events never go through this check; they
     * set CATEGORY_CALL directly.
     */
    public static final String[] CATEGORIES = {
            Notification.CATEGORY_EMAIL,
            Notification.CATEGORY_CALL,
            Notification.CATEGORY_MESSAGE,
            Notification.CATEGORY_SOCIAL,
            Notification.CATEGORY_REMINDER,
            Notification.CATEGORY_EVENT,
    };

    /**
     * Counts listener re-registrations caused by a ringing event with an empty number. Nothing
     * here resets it, so after three retries the service stops retrying for the rest of its life.
     */
    public int restartCount = 0;
    public final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        // The state from the previous call-state event. It separates a missed call (RINGING, then
        // IDLE) from a call that was answered and then ended (OFFHOOK, then IDLE), which sends
        // nothing.
        public int lastCallState = TelephonyManager.CALL_STATE_IDLE;

        @Override
        public void onCallStateChanged(int state, final String phoneNumber) {
            final boolean hasReadCallLogPermission = CallLogUtils.hasReadCallLogPermission(DecathlonNotificationsService.this);
            Logger.debug(TAG, "onCallStateChanged :: hasReadCallLogPermission=" + hasReadCallLogPermission);
            // A ringing event with no number while call-log permission is held leads to
            // re-registering the listener instead of forwarding the event. The early return skips
            // the lastCallState update, so this event by itself cannot make a later IDLE count as
            // a missed call.
            if (state == TelephonyManager.CALL_STATE_RINGING && TextUtils.isEmpty(phoneNumber) && hasReadCallLogPermission) {
                if (restartCount < 3) {
                    ++restartCount;
                    Logger.debug(TAG, "onCallStateChanged :: Phone number is null or empty but application hasReadCallLogPermission, let's restart listener");
                    listenCallState();
                } else {
                    Logger.debug(TAG, "onCallStateChanged :: Max restart of call state listener reached");
                }
                return;
            }

            // If name resolution throws a SecurityException, the raw number is used as the title.
            // Any other exception drops the event entirely, again without updating lastCallState.
            String name = phoneNumber;
            try {
                name = ContactsUtils.resolveContactName(phoneNumber, DecathlonNotificationsService.this);

            } catch (final SecurityException ex) {
                Logger.error(TAG, "Fail to resolve contact name", ex);

            } catch (final Exception ex) {
                Logger.error(TAG, "Fail to resolve contact name", ex);
                return;
            }

            Logger.debug(TAG, "onCallStateChanged state=" + state + " phoneNumber=" + phoneNumber + " displayName=" + name);

            final Intent intent = new Intent(DecathlonNotificationsService.this, NotificationsQueue.class);
            final Bundle bundle = new Bundle();
            bundle.putString(Notification.EXTRA_TITLE, name);
            bundle.putString("category", Notification.CATEGORY_CALL);
            bundle.putInt("flags", 0);
            bundle.putString("com.torrodex.decathlonconnect.extra.APP_NAME", getString(R.string.phone));
            // Trace: RINGING sends CALL_STATE 0; a following IDLE, with lastCallState still
            // RINGING, sends CALL_STATE 1. OFFHOOK sends nothing but is recorded, so OFFHOOK then
            // IDLE also sends nothing.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                Logger.debug(TAG, "onCallStateChanged :: ringing");
                bundle.putInt("com.torrodex.decathlonconnect.extra.CALL_STATE", 0);
                intent.putExtras(bundle);
                startQueueService(intent);
            } else if (state == TelephonyManager.CALL_STATE_IDLE && lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                Logger.debug(TAG, "onCallStateChanged :: missed call");
                bundle.putInt("com.torrodex.decathlonconnect.extra.CALL_STATE", 1);
                intent.putExtras(bundle);
                startQueueService(intent);
            }
            // Updated for every event that gets past the two early returns, including events that
            // sent nothing, such as OFFHOOK.
            lastCallState = state;
        }

    };

    /**
     * On O and later the service is started in the foreground, which obliges the started service
     * to call startForeground shortly afterwards. Older versions use a plain startService.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final void startQueueService(final Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        Logger.debug(TAG, "onBind intent=" + intent);
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug(TAG, "Create notifications service");
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "Destroy notifications service");
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        Logger.debug(TAG, "onListenerConnected");
        super.onListenerConnected();
        // The call settings are read when the listener connects. A call setting switched on later
        // has no effect until listenCallState runs again, and that only happens on the ringing
        // retry path.
        listenCallState();
    }

    @Override
    public void onListenerDisconnected() {
        Logger.debug(TAG, "onListenerDisconnected");
        // This uses the same flag check as listenCallState. LISTEN_NONE removes the call-state
        // registration made there.
        if (NotificationSettings.callNotificationsEnabled || NotificationSettings.callAlertsEnabled) {
            final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
        super.onListenerDisconnected();
    }

    /**
     * This is called when the listener connects and from the ringing retry path. It does nothing
     * when both call settings are off or the telephony service is unavailable.
     */
    public final void listenCallState() {
        if (NotificationSettings.callNotificationsEnabled || NotificationSettings.callAlertsEnabled) {
            final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn) {
        // Any one of the three flags lets notifications through, including when only a call
        // setting is on. The category filter below still applies.
        if (NotificationSettings.callNotificationsEnabled || NotificationSettings.callAlertsEnabled
                || NotificationSettings.appNotificationsEnabled) {
            Logger.debug(TAG, "onNotificationPosted: " + sbn);
            final Intent intent = new Intent(this, NotificationsQueue.class);
            final Bundle bundle = new Bundle();
            Object temp;
            // Big text, text and title are copied with toString, so any styling spans are lost.
            // The text-lines array is copied as CharSequence values and keeps its spans.
            temp = sbn.getNotification().extras.get(Notification.EXTRA_BIG_TEXT);
            if (temp != null) {
                bundle.putString(Notification.EXTRA_BIG_TEXT, temp.toString());
            }
            temp = sbn.getNotification().extras.get(Notification.EXTRA_TEXT);
            if (temp != null) {
                bundle.putString(Notification.EXTRA_TEXT, temp.toString());
            }
            temp = sbn.getNotification().extras.get(Notification.EXTRA_TITLE);
            if (temp != null) {
                bundle.putString(Notification.EXTRA_TITLE, temp.toString());
            }
            final CharSequence[] temp2 = sbn.getNotification().extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            if (temp2 != null) {
                bundle.putCharSequenceArray(Notification.EXTRA_TEXT_LINES, temp2);
            }

            final ApplicationInfo appInfo = sbn.getNotification().extras.getParcelable("android.appInfo");
            if (appInfo != null) {
                bundle.putParcelable("android.appInfo", appInfo);
            }

            // The package mapping takes precedence. If it returns a category for the posting app,
            // that category is used even when the notification declares a different one. The
            // notification's own category is used only when there is no app info or the mapping
            // returns null.
            String category = null;
            if (appInfo != null) {
                category = AppCategoryMapper.INSTANCE.categoryForPackage(appInfo.packageName);
            }

            if (category == null) {
                category = sbn.getNotification().category;
            }

            if (!isManagedCategory(category)) { // Stop notification if category is not managed
                Logger.debug(TAG, "Not managed category " + (category == null ? "null" : category) + ", bail out.");
                return;
            }
            bundle.putString("category", category);
            bundle.putInt("flags", sbn.getNotification().flags);
            bundle.putString("key", sbn.getKey());
            // postTime is taken from Notification.when, the timestamp set by the app that posted
            // the notification, not the moment the system posted it.
            bundle.putLong("postTime", sbn.getNotification().when);
            bundle.putString("groupKey", sbn.getNotification().getGroup());

            // The call state and the dump of extras below are written to the log only; they have
            // no effect on what gets forwarded.
            final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                Logger.debug(TAG, "callState=" + telephonyManager.getCallState());
            }
            Logger.verbose(TAG, "+++ category=" + category + " usage=" + sbn.getNotification().audioAttributes.getUsage() + " contentType=" + sbn.getNotification().audioAttributes.getContentType());
            for (final String key : sbn.getNotification().extras.keySet()) {
                temp = sbn.getNotification().extras.get(key);
                Logger.verbose(TAG, ">>> " + key + "=" + temp);
            }
            intent.putExtras(bundle);
            Logger.debug(TAG, "category=" + category + " key=" + sbn.getKey() + " title=" + bundle.get(Notification.EXTRA_TITLE) + " text=" + bundle.get(Notification.EXTRA_TEXT) + " big=" + bundle.get(Notification.EXTRA_BIG_TEXT));
            startQueueService(intent);
        }
    }

    @Override
    public void onNotificationRemoved(final StatusBarNotification sbn) {
        Logger.debug(TAG, "NotificationRemoved: " + sbn);
    }

    @Override
    public void onRebind(final Intent intent) {
        Logger.debug(TAG, "onRebind intent=" + intent);
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Logger.debug(TAG, "onStartCommand intent=" + intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(final Intent rootIntent) {
        Logger.debug(TAG, "onTaskRemoved intent=" + rootIntent);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        Logger.debug(TAG, "onUnbind intent=" + intent);
        return super.onUnbind(intent);
    }

    /**
     * The comparison is written as cat.equals(category), so a null category returns false without
     * throwing.
     */
    public final boolean isManagedCategory(final String category) {
        for (final String cat : CATEGORIES) {
            if (cat.equals(category)) {
                return true;
            }
        }
        return false;
    }
}

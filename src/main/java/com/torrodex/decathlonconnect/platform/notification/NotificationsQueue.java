/*
 * Forwards notifications that other apps or calls describe in an intent to the wearable through
 * the SDK. Each intent runs on the IntentService worker thread: the service enters the foreground,
 * drops a notification already stored under the same key and post time, makes sure an SDK device
 * type is set, resolves the source app and the user's switch for it, and builds a typed
 * NotificationData for the category. It then sends that data and blocks for up to a minute. When
 * the send call returns, the key and post time are stored so the same notification is recognised
 * and skipped next time.
 */
package com.torrodex.decathlonconnect.platform.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.notifications.AcceptedCallNotification;
import dec.geo.sdk.businesslayer.data.notifications.EmailNotification;
import dec.geo.sdk.businesslayer.data.notifications.IncomingCallNotification;
import dec.geo.sdk.businesslayer.data.notifications.MissedCallNotification;
import dec.geo.sdk.businesslayer.data.notifications.NotificationData;
import dec.geo.sdk.businesslayer.data.notifications.SMSNotification;
import dec.geo.sdk.businesslayer.data.notifications.ScheduleNotification;
import dec.geo.sdk.businesslayer.data.notifications.SocialNotification;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;

import java.util.Calendar;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.AccountProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseNotificationsManager;
import unnamed.DeviceEntityMapper;
import unnamed.NotificationChannelHelper;
import androidx.core.app.NotificationCompat;
import unnamed.NotificationPackages;
import unnamed.NotificationScheduler;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import unnamed.PreferencesAppManager;
import unnamed.WearableFeatureFlags;
import io.reactivex.schedulers.Schedulers;

public class NotificationsQueue extends IntentService {
    public static final String TAG = "NotificationsQueue";

    /**
     * The application component fills these in onCreate, so they are null before then.
     * notificationSender sends the built data, toastSettings gates the debug toast,
     * accountPreferences supplies the account id and per-app switches, notificationStore remembers
     * handled notifications, and deviceManager finds the favourite device.
     */
    @Inject
    public NotificationScheduler notificationSender;
    @Inject
    public PreferencesAppManager toastSettings;
    @Inject
    public AccountProvider accountPreferences;
    @Inject
    public DatabaseNotificationsManager notificationStore;
    @Inject
    public DatabaseDeviceManager deviceManager;

    /**
     * IntentService uses this name for its worker thread.
     */
    public NotificationsQueue() {
        super("notification_queue_service");
    }

    @Override
    public void onCreate() {
        // Injection comes after super.onCreate and before any intent is handled, because Android
        // delivers intents only once the service has been created.
        super.onCreate();
        ((DecathlonConnectApplication) getApplication()).getComponent().inject(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Android may deliver a null intent when it restarts the service; that case is ignored.
        if (intent != null) {
            handleIntent(intent);
        }
    }

    /**
     * Runs the whole pipeline for one intent, and each early return sends nothing and stores
     * nothing. The extras carry key and postTime for de-duplication, category to choose the type,
     * flags, and the standard android.title, android.text, android.bigText and android.appInfo
     * notification extras.
     */
    public final void handleIntent(Intent intent) {
        // On Android O and later the service enters the foreground before doing any work, as
        // Android requires of a service started with startForegroundService. The low-importance
        // channel is created first so the notification has a channel to post to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.notification_queue_service);
            NotificationChannelHelper.createChannel(this, channelId,
                    getString(R.string.device_setting_notification), "",
                    NotificationManager.IMPORTANCE_LOW, false);
            Notification notification = new NotificationCompat.Builder(this, channelId)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory("service")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
            // Every intent reuses id 1000, so successive intents update a single foreground
            // notification instead of adding new ones.
            startForeground(1000, notification);
        }

        // Without extras there is nothing to forward.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        final String key = bundle.getString("key");
        // A missing postTime reads as -1, which isNewNotification treats as new; such a
        // notification is sent but never recorded, just like one with a null key.
        final long postTime = bundle.getLong("postTime", -1L);
        if (!isNewNotification(key, postTime)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(postTime);
            Logger.debug(TAG, "Already saved notification with key=" + key
                    + " at " + calendar.getTime());
            return;
        }

        // A missing category stops processing after the duplicate check and before the device
        // lookup.
        String category = bundle.getString("category");
        if (category == null) {
            return;
        }

        Logger.debug(TAG, "onHandleWork beginning");

        // When no SDK device type is set yet, the account's favourite device in the database
        // supplies one; if none is found the notification is dropped.
        if (BuisinessDevice.getSdkDeviceType() == null) {
            // Use the favourite device when no device is set yet
            UserDeviceSdk favouriteDevice = null;
            try {
                // blockingGet waits on this worker thread, and an empty lookup that ends in
                // NoSuchElementException is caught so that it reaches the skip branch below.
                favouriteDevice = deviceManager.getDeviceSdk(accountPreferences.getAccountId())
                        .map(DeviceEntityMapper.COMPANION::toSdk)
                        .blockingGet();
            } catch (NoSuchElementException ignore) {
            }
            if (favouriteDevice != null) {
                Logger.debug(TAG, "Found a favourite device: " + favouriteDevice.getSdkDeviceType());
                SdkDeviceType sdkDeviceType = favouriteDevice.getSdkDeviceType();
                BuisinessDevice.setDeviceIdentifier(sdkDeviceType);
            } else {
                Logger.debug(TAG, "Cannot find any favorite device, let's skip");
                return;
            }
        }

        int flags = bundle.getInt("flags");
        String message = bundle.getString("android.text");
        String longContent = bundle.getString("android.bigText");
        String title = bundle.getString("android.title");
        // appName comes from the label of the android.appInfo ApplicationInfo, then from the
        // APP_NAME extra, and otherwise is the localized unknown string. appPackage is set only in
        // the first case, and only when both info and label are non-null.
        String appName;
        String appPackage = null;
        if (bundle.containsKey("android.appInfo")) {
            PackageManager mng = getPackageManager();

            ApplicationInfo info = (ApplicationInfo) bundle.get("android.appInfo");

            if (info != null && mng.getApplicationLabel(info) != null) {
                appName = mng.getApplicationLabel(info).toString();
                appPackage = info.packageName;
            } else {
                appName = getString(R.string.unknown);
            }
        } else if (bundle.containsKey("com.torrodex.decathlonconnect.extra.APP_NAME")) {
            appName = bundle.getString("com.torrodex.decathlonconnect.extra.APP_NAME");
        } else {
            appName = getString(R.string.unknown);
        }

        Logger.debug(TAG, "Notification: category=" + category
                + " appName=" + appName + " flags=" + flags
                + " bigText=" + longContent + " title=" + title);

        // With the group-summary bit set, notificationData stays null, so a summary itself is
        // never forwarded.
        boolean isGroupSummary = (flags & Notification.FLAG_GROUP_SUMMARY) != 0;

        NotificationData notificationData = null;
        if (!isGroupSummary) {

            // A package on the allowed list uses its own switch; any other package, and an intent
            // without a package, uses the shared OTHER switch. The call category ignores this
            // value and checks PHONE instead.
            boolean canBeNotified = false;
            if (appPackage != null) {
                if (NotificationPackages.getAllowedPackages().contains(appPackage)) {
                    canBeNotified = accountPreferences.hasNotificationSetFor(appPackage);
                } else {
                    canBeNotified = accountPreferences.hasNotificationSetFor("OTHER");
                }
            } else {
                canBeNotified = accountPreferences.hasNotificationSetFor("OTHER");
            }
            switch (category) {
                case "social":
                    if (canBeNotified) {
                        // build social notification
                        if (TextUtils.isEmpty(title)) {
                            title = getString(R.string.unknown);
                        }
                        if (TextUtils.isEmpty(message)) {
                            message = getString(R.string.unknown);
                        }
                        notificationData = new SocialNotification.Builder()
                                .setAppName(appName)
                                .setTitle(title)
                                .setMessage(message)
                                .build();
                    } else {
                        Logger.debug(TAG, "Notification sending is disabled for : " + appName);
                    }
                    break;
                case "call":
                    if (!accountPreferences.hasNotificationSetFor("PHONE")) {
                        break;
                    }
                    // The caller is always the localized incoming-call text and the app name is
                    // empty; only the notification type changes with the state.
                    String caller = getString(R.string.notifications_service_call_incoming);
                    // State 0 is incoming, 1 is missed and 2 is accepted. The default 3, used when
                    // the extra is absent, matches no case, so nothing is sent.
                    int callState = intent.getIntExtra("com.torrodex.decathlonconnect.extra.CALL_STATE", 3);
                    switch (callState) {
                        case 0:
                            notificationData = new IncomingCallNotification.Builder()
                                    .setAppName("")
                                    .setCaller(caller)
                                    .build();
                            break;
                        case 1:
                            notificationData = new MissedCallNotification.Builder()
                                    .setAppName("")
                                    .setCaller(caller)
                                    .build();
                            break;
                        case 2:
                            notificationData = new AcceptedCallNotification.Builder()
                                    .setAppName("")
                                    .setCaller(caller)
                                    .build();
                            break;
                        default:
                            // ignore
                            break;
                    }
                    break;
                case "email":
                    if (canBeNotified) {
                        if (TextUtils.isEmpty(title)) {
                            title = getString(R.string.unknown);
                        }
                        // A big text of two or more lines gives the subject from its first line
                        // and the content from the remaining lines, each ending in a newline. For
                        // example, "Hi\nLine A\nLine B" yields object "Hi" and content "Line
                        // A\nLine B\n". A single line becomes the object with content " ", and an
                        // empty big text gives the unknown object and empty content.
                        String objet = !TextUtils.isEmpty(longContent) ? longContent : getString(R.string.unknown);
                        StringBuilder content = new StringBuilder();
                        if (!TextUtils.isEmpty(longContent)) {
                            String[] messages = longContent.split("\n");
                            if (messages.length >= 2) {
                                objet = messages[0];
                                for (int i = 1; i < messages.length; i++) {
                                    content.append(messages[i]).append('\n');
                                }
                            } else {
                                content.append(" ");
                            }
                        }
                        Logger.debug(TAG, "Notification: sender=" + title + " object=" + objet + " content=" + content);
                        notificationData = new EmailNotification.Builder()
                                .setAppName(appName)
                                .setSender(title)
                                .setObject(objet)
                                .setContent(content.toString())
                                .build();
                    } else {
                        Logger.debug(TAG, "Sending EMAIL notification is disabled in settings");
                    }
                    break;
                case "msg":
                    if (canBeNotified) {
                        if (TextUtils.isEmpty(title)) {
                            title = getString(R.string.unknown);
                        }
                        if (TextUtils.isEmpty(message)) {
                            message = getString(R.string.unknown);
                        }
                        notificationData = new SMSNotification.Builder()
                                .setAppName(appName)
                                .setTitle(title)
                                .setMessage(message)
                                .build();
                    } else {
                        Logger.debug(TAG, "Sending SMS nofification is disabled in settings");
                    }
                    break;
                case "event":
                    if (canBeNotified) {
                        if (TextUtils.isEmpty(title)) {
                            title = getString(R.string.unknown);
                        }
                        // This uses the same split as email: the first line of the big text
                        // becomes the appointment date and the remaining lines become the content.
                        String date = !TextUtils.isEmpty(longContent) ? longContent : getString(R.string.unknown);
                        StringBuilder content = new StringBuilder();
                        if (!TextUtils.isEmpty(longContent)) {
                            String[] messages = longContent.split("\n");
                            if (messages.length >= 2) {
                                date = messages[0];
                                for (int i = 1; i < messages.length; i++) {
                                    content.append(messages[i]).append('\n');
                                }
                            } else {
                                content.append(" ");
                            }
                        }
                        notificationData = new ScheduleNotification.Builder()
                                .setAppName(appName)
                                .setAppointmentTitle(title)
                                .setAppointmentDate(date)
                                .setContent(content.toString())
                                .build();
                    } else {
                        Logger.debug(TAG, "Sending Calendar notification is disabled in settings ");
                    }
                    break;
                case "reminder":
                    if (canBeNotified) {
                        if (TextUtils.isEmpty(title)) {
                            title = getString(R.string.unknown);
                        }
                        if (TextUtils.isEmpty(message)) {
                            message = getString(R.string.unknown);
                        }
                        // A reminder uses the short text as its date and the whole big text, or an
                        // empty string, as its content, without splitting lines.
                        String content = !TextUtils.isEmpty(longContent) ? longContent : "";
                        notificationData = new ScheduleNotification.Builder()
                                .setAppName(appName)
                                .setAppointmentTitle(title)
                                .setAppointmentDate(message)
                                .setContent(content)
                                .build();
                    } else {
                        Logger.debug(TAG, "Sending Calendar notification is disabled in settings ");
                    }
                    break;
                default:
                    Logger.info(TAG, "Not managed category: " + category);
                    break;
            }
        }
        // Disabled switches, group summaries, unknown categories and unmatched call states all
        // arrive here with null, and null sends nothing.
        if (notificationData != null) {
            if (appPackage != null) {
                // The package is attached only when android.appInfo supplied it.
                notificationData.setPackageName(appPackage);
            }
            Logger.debug(TAG, "notificationData=" + notificationData);

            Boolean debugModeEnabled = WearableFeatureFlags.DEBUG_MODE;
            Logger.debug(TAG, "IsDebugModeEnabled=" + debugModeEnabled + " canDisplayNotificationInToast=" + toastSettings.isDisplayNotifInToast());

            // The toast needs both the DEBUG_MODE flag and the user setting; a null flag counts as
            // off.
            if (Boolean.TRUE == debugModeEnabled && toastSettings.isDisplayNotifInToast()) {
                final Context mContext = getApplicationContext();
                final NotificationData toastData = notificationData;
                // A Toast needs a thread with a Looper, so it is scheduled on the main thread
                // rather than shown from this worker thread. The send below goes ahead without
                // waiting for it.
                Completable.complete().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> showDebugToast(mContext, toastData));
            }

            try {
                // The send blocks for at most one minute. A timeout or other exception thrown here
                // goes to the catch and skips saving the record, while a returned Throwable is
                // only logged.
                Throwable result = notificationSender.dispatchNotification(notificationData)
                        .timeout(1L, TimeUnit.MINUTES)
                        .blockingGet();
                // The record is saved only for a non-null key and a positive postTime. The save
                // runs on the io scheduler and its outcome is only logged, so the intent finishes
                // without waiting for it.
                if (key != null && postTime > 0) {
                    saveNotificationRecord(key, postTime)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> logSavedNotification(postTime, key), (Throwable error) -> logError(error));
                }
                Logger.debug(TAG, "Send notification result=" + result);
            } catch (Exception e) {
                Logger.logError(TAG, "", e);
            }
        }
        Logger.debug(TAG, "onHandleWork finished");
    }

    /**
     * Returns false only when the key is non-null, postTime is zero or more, and the pair is
     * already stored; for example, key "k" with a saved postTime 1000 gives false. A null key or
     * negative postTime cannot be looked up, so those notifications always count as new.
     */
    public final boolean isNewNotification(final String key, final long postTime) {
        return key == null || postTime < 0 || !notificationStore.hasNotification(key, postTime);
    }

    /**
     * Invalid input gives an erroring Completable instead of throwing, so the problem reaches the
     * subscriber's error callback.
     */
    public final Completable saveNotificationRecord(final String key, final long postTime) {
        if (key != null && postTime >= 0) {
            return notificationStore.saveNotification(key, postTime);
        } else {
            return Completable.error(new Exception("key is null or post time invalid (" + key + "," + postTime + ")"));
        }
    }

    /**
     * Runs on the main thread; any failure while building or showing the toast is logged instead
     * of being passed on.
     */
    public static void showDebugToast(final Context context, final NotificationData notificationData) throws Exception {
        Logger.debug(TAG, "Let's display the toast for debug");

        try {
            Toast.makeText(context, notificationData.toString(), Toast.LENGTH_LONG).show();
        } catch (Throwable throwable) {
            Logger.logThrowable(TAG, "", throwable);
        }
    }

    /**
     * Success callback of the asynchronous save. postTime is in epoch milliseconds and is turned
     * into a Date for the log.
     */
    public static void logSavedNotification(final long postTime, final String key) throws Exception {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(postTime);
        Logger.debug(TAG, "successfully saved notification with key=" + key
                + " at " + calendar.getTime());
    }

    /**
     * Error callback of the asynchronous save, so a failed save only produces a log entry.
     */
    public static void logError(final Throwable throwable) throws Exception {
        Logger.logThrowable(TAG, "", throwable);
    }
}

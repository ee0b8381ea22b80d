/*
 * Turns notification data carried in intent extras into SDK notification objects and sends them
 * through the notification repository, one intent at a time on the IntentService worker thread.
 * handleNotification first goes foreground (on Android O and later). It then drops intents that
 * have no extras or a key and post time already recorded in the notification store. When the
 * business device has no type, it falls back to the favorite device. It maps the Android category
 * and texts to one SDK notification type, sends it and then records the key and post time through
 * markNotificationSaved. isNew and markNotificationSaved treat a null key or a negative post time
 * as impossible to record.
 */
package com.torrodex.decathlonconnect.platform;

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

import androidx.core.app.NotificationCompat;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.notifications.EmailNotification;
import dec.geo.sdk.businesslayer.data.notifications.IncomingCallNotification;
import dec.geo.sdk.businesslayer.data.notifications.MissedCallNotification;
import dec.geo.sdk.businesslayer.data.notifications.NotificationData;
import dec.geo.sdk.businesslayer.data.notifications.ScheduleNotification;
import dec.geo.sdk.businesslayer.data.notifications.SocialNotification;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;

import java.util.Calendar;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.AppConfig;
import unnamed.DebugSettings;
import unnamed.DeviceRepository;
import unnamed.FavoriteDeviceProvider;
import unnamed.NotificationChannelHelper;
import unnamed.NotificationRepository;
import unnamed.NotificationStore;
import unnamed.UserDeviceSdkMapper;
import unnamed.dg7;
import unnamed.gu6;
import unnamed.us6;

public class NotificationsQueue extends IntentService {

    /**
     * Log tag used by every log call in this service.
     */
    public static final String tag = NotificationsQueue.class.getSimpleName();

    @Inject
    public DeviceRepository deviceRepository;

    @Inject
    public FavoriteDeviceProvider favoriteDevices;

    @Inject
    public NotificationRepository notificationRepository;

    @Inject
    public NotificationStore notificationStore;

    @Inject
    public DebugSettings debugSettings;

    public NotificationsQueue() {
        // IntentService uses this name for its worker thread.
        super("notification_queue_service");
    }

    @Override
    public void onCreate() {
        // Injection runs after super.onCreate and before any intent is handled, so the injected
        // repositories are ready in onHandleIntent.
        super.onCreate();
        ((DecathlonConnectApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent is ignored and nothing is sent or recorded.
        if (intent != null) {
            // we handle the notification
            handleNotification(intent);
        }
    }

    /**
     * Maps the notification extras to a {@link NotificationData} and sends it.
     * <p>
     * The sequence is the following:
     * <ul>
     * <li>check that the notification was not already saved</li>
     * <li>map the extras of the {@link Intent} to {@link NotificationData}</li>
     * <li>send the {@link NotificationData}</li>
     * <li>mark the key of the notification as saved</li>
     * </ul>
     *
     * @param intent the intent carrying the notification extras
     */
    public final void handleNotification(Intent intent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = getString(R.string.notification_queue_service);
            String CHANNEL_NAME =
                    getString(R.string.device_setting_notification);
            // The channel is set up on each handled intent, before the foreground notification
            // that refers to its id.
            NotificationChannelHelper.createChannel(this, CHANNEL_ID, CHANNEL_NAME, "", NotificationManager.IMPORTANCE_LOW, false);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setPriority(NotificationManager.IMPORTANCE_LOW)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
            // This runs before every early return below, so even an intent that is dropped puts
            // the service in the foreground first.
            startForeground(1000, notification);
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            // Without extras there is no key, so nothing is sent or recorded.
            return;
        }

        String notificationKey = extras.getString("key");
        // A missing postTime defaults to -1, which makes isNew return true and
        // markNotificationSaved fail, so such a notification is never considered a duplicate.
        long postTime = extras.getLong("postTime", -1L);

        // check if the notification was already saved
        if (!isNew(notificationKey, postTime)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(postTime);
            Logger.debug(tag, "Already saved notification with key=" + notificationKey + " at " + calendar.getTime());
            return;
        }
        String category = extras.getString("category");
        // A null category skips all mapping and sending, and the key is not recorded.
        if (category != null) {
            Logger.debug(tag, "onHandleWork beginning");

            // without a known device type, use the favorite device; skip the notification if there is none
            if (BuisinessDevice.getDeviceType() == null) {
                UserDeviceSdk favoriteDevice = null;
                try {
                    favoriteDevice = deviceRepository
                            .getDevice(favoriteDevices.getFavoriteDeviceId())
                            .map(UserDeviceSdkMapper.INSTANCE::toUserDeviceSdk)
                            .blockingGet();
                } catch (NoSuchElementException exception) {
                    // ignore the exception
                }
                if (favoriteDevice == null) {
                    Logger.debug(tag, "Cannot find any favorite device, let's skip");
                    return;
                }
                Logger.debug(tag, "Found a favourite device: " + favoriteDevice.getDeviceIdentifier());
                BuisinessDevice.setDeviceIdentifier(favoriteDevice.getDeviceIdentifier());
            }

            // retrieve the different parts of the notification
            int flags = extras.getInt("flags");
            String text = extras.getString(Notification.EXTRA_TEXT);
            String bigText = extras.getString(Notification.EXTRA_BIG_TEXT);
            String title = extras.getString(Notification.EXTRA_TITLE);
            String defaultString = getString(R.string.unknown);
            String appName;

            // The app name comes from the label of the "android.appInfo" extra when that key is
            // present, otherwise from the app-name extra, and otherwise from the localized unknown
            // string.
            if (extras.containsKey("android.appInfo")) {
                PackageManager pm = getPackageManager();
                ApplicationInfo ai = (ApplicationInfo) extras.get("android.appInfo");
                if (ai != null && pm.getApplicationLabel(ai) != null) {
                    appName = pm.getApplicationLabel(ai).toString();
                } else {
                    appName = defaultString;
                }
            } else {
                if (extras.containsKey("com.torrodex.decathlonconnect.extra.APP_NAME")) {
                    appName = extras.getString("com.torrodex.decathlonconnect.extra.APP_NAME");
                } else {
                    appName = defaultString;
                }
            }
            Logger.debug(tag, "Notification: category=" + category + " appName=" + appName + " flags=" + flags + " bigText=" + bigText + " title=" + title);
            NotificationData notificationData = null;
            // group summary notifications are skipped
            if ((flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                // mapping the received notification to the correct notification for the SDK
                switch (category) {
                    // Social and message share one mapping; an empty title or text is replaced by
                    // the unknown string.
                    case Notification.CATEGORY_SOCIAL:
                    case Notification.CATEGORY_MESSAGE: {
                        notificationData = new SocialNotification.Builder()
                                .setAppName(appName)
                                .setTitle(TextUtils.isEmpty(title) ? defaultString : title)
                                .setMessage(TextUtils.isEmpty(text) ? defaultString : text)
                                .build();
                        break;
                    }
                    case Notification.CATEGORY_REMINDER: {
                        // For reminders, the title becomes the appointment title, the text becomes
                        // the date, and bigText becomes the content, or "" when it is empty.
                        String scheduleTitle = TextUtils.isEmpty(title) ? defaultString : title;
                        String notificationText = TextUtils.isEmpty(text) ? defaultString : text;
                        String scheduleBigText = TextUtils.isEmpty(bigText) ? "" : bigText;
                        notificationData = new ScheduleNotification.Builder()
                                .setAppName(appName)
                                .setAppointmentTitle(scheduleTitle)
                                .setAppointmentDate(notificationText)
                                .setContent(scheduleBigText)
                                .build();
                        break;
                    }
                    case Notification.CATEGORY_CALL: {
                        String caller = TextUtils.isEmpty(title) ? defaultString : title;
                        // The call state is read from the intent itself and defaults to 2. Only 0
                        // (incoming) and 1 (missed) build a notification; any other value leaves
                        // notificationData null and nothing is sent.
                        int callState = intent.getIntExtra("com.torrodex.decathlonconnect.extra.CALL_STATE", 2);
                        if (callState == 0) {
                            notificationData = new IncomingCallNotification.Builder()
                                    .setAppName(appName)
                                    .setCaller(caller)
                                    .build();
                        } else if (callState == 1) {
                            notificationData = new MissedCallNotification.Builder()
                                    .setAppName(appName)
                                    .setCaller(caller)
                                    .build();
                        }
                        break;
                    }
                    case Notification.CATEGORY_EMAIL: {
                        StringBuilder emailContent = new StringBuilder();
                        String emailObject;
                        if (!TextUtils.isEmpty(bigText)) {
                            // The first line of bigText becomes the subject and the remaining
                            // lines become the content, each with a newline. "Meeting\nHi\nBye"
                            // gives object "Meeting" and content "Hi\nBye\n".
                            String[] textResult = bigText.split("\n");
                            if (textResult.length >= 2) {
                                emailObject = textResult[0];
                                for (int i = 1; i < textResult.length; i++) {
                                    emailContent.append(textResult[i]).append('\n');
                                }
                            } else {
                                emailContent.append(" ");
                                emailObject = bigText;
                            }
                        } else {
                            // With an empty bigText, the object is the unknown string and the
                            // content stays "".
                            emailObject = defaultString;
                        }
                        String sender = TextUtils.isEmpty(title) ? defaultString : title;
                        Logger.debug(tag, "Notification: sender=" + sender + " object=" + emailObject + " content=" + emailContent);
                        notificationData = new EmailNotification.Builder()
                                .setAppName(appName)
                                .setSender(sender)
                                .setObject(emailObject)
                                .setContent(emailContent.toString())
                                .build();
                        break;
                    }
                    case Notification.CATEGORY_EVENT: {
                        // Events use the same line split as email but build a schedule
                        // notification: the title is the appointment title, the first line is the
                        // date, and the remaining lines are the content.
                        StringBuilder emailContent = new StringBuilder();
                        String title2 = TextUtils.isEmpty(title) ? defaultString : title;
                        String title3;
                        if (!TextUtils.isEmpty(bigText)) {
                            String[] textResult = bigText.split("\n");
                            if (textResult.length >= 2) {
                                title3 = textResult[0];
                                for (int i = 1; i < textResult.length; i++) {
                                    emailContent.append(textResult[i]).append('\n');
                                }
                            } else {
                                emailContent.append(" ");
                                title3 = bigText;
                            }
                        } else {
                            title3 = defaultString;
                        }
                        notificationData = new ScheduleNotification.Builder()
                                .setAppName(appName)
                                .setAppointmentTitle(title2)
                                .setAppointmentDate(title3)
                                .setContent(emailContent.toString())
                                .build();
                        break;
                    }
                    default:
                        // Unmapped categories are only logged, leaving notificationData null.
                        Logger.info(tag, "Not managed category: " + category);
                        break;
                }
            }
            // do not send the notification if we cannot transmit it correctly
            if (notificationData != null) {
                Logger.debug(tag, "notificationData=" + notificationData);
                Boolean inDebugMode = AppConfig.isDebugModeEnabled;
                Logger.debug(tag, "IsDebugModeEnabled=" + inDebugMode + " canDisplayNotificationInToast=" + debugSettings.canDisplayNotificationInToast());
                // The toast appears only when debug mode and the debug setting are both on; a
                // failure while showing it is caught and only logged as a warning.
                if (inDebugMode && debugSettings.canDisplayNotificationInToast()) {
                    Context applicationContext = getApplicationContext();
                    NotificationData finalNotificationData = notificationData;
                    us6
                            .k()
                            .E(gu6.a())
                            .L(() -> {
                                Logger.debug(tag, "Let's display the toast for debug");
                                try {
                                    Toast.makeText(applicationContext, finalNotificationData.toString(), Toast.LENGTH_LONG).show();
                                } catch (Throwable throwable) {
                                    Logger.warning(tag, "", throwable);
                                }
                            });
                }
                try {
                    // The send result is kept and logged at the end. The key is recorded only
                    // after this call returns, and any exception skips the recording and is logged
                    // as an error.
                    Throwable throwable = notificationRepository
                            .sendNotification(notificationData)
                            .Q(1L, TimeUnit.MINUTES)
                            .j();
                    markNotificationSaved(notificationKey, postTime)
                            .O(dg7
                                    .c())
                            .E(gu6.a())
                            .M(
                                    () -> {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(postTime);
                                        Logger.debug(tag, "successfully saved notification with key=" + notificationKey + " at " + calendar.getTime());
                                    }, throwable1 -> {
                                        Logger.warning(tag, "", throwable1);
                                    }
                            );
                    Logger.debug(tag, "Send notification result=" + throwable);
                } catch (Exception exception) {
                    Logger.error(tag, "", exception);
                }
            }
            Logger.debug(tag, "onHandleWork finished");
        }
    }

    public final boolean isNew(String key, long postTime) {
        // A null key or a negative post time always counts as new; otherwise the store decides
        // whether this exact key and time pair was saved.
        return key == null || postTime < 0 || !this.notificationStore.isSaved(key, postTime);
    }

    public final us6 markNotificationSaved(String key, long postTime) {
        if (key == null || postTime < 0) {
            // Nothing is written for a null key or a negative time; an Exception naming both
            // values is wrapped with us6.y, and the caller's error callback logs it.
            return us6.y(new Exception("key is null or post time invalid (" + key + "," + postTime + ")"));
        } else {
            return this.notificationStore.save(key, postTime);
        }
    }
}

/*
 * Posts a firmware-status notification one second after it is requested, and only while the app is
 * not in the foreground. show and showDelayed start an RxJava delay; when it fires, showIfAllowed
 * checks ForegroundTracker. showNotification then ensures the channel exists, builds the
 * notification and posts it under the given id. Errors in the delayed chain go to logError, and
 * completion goes to logSent.
 */
package unnamed;

import io.reactivex.Observable;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.concurrent.TimeUnit;

public class NotificationHelper {
    public static final String TAG = "";

    public static void show(String title, String message, int notificationId,
                            Context context) {
        // No intent is passed here, so tapping this notification opens nothing.
        NotificationHelper.showDelayed(title, message, notificationId, context, null);
    }

    public static void logSent() throws Exception {
        Logger.debug(TAG, "norification sent");
    }

    public static void logError(Throwable error) throws Exception {
        Logger.logThrowable(TAG, "error", error);
    }

    public static void showNotification(String title, String message, int notificationId,
                                          Context context, Intent intent) {
        String channelId = context.getString(R.string.channel_id_firmware_status);
        String channelName = context.getString(R.string.notification_firmware_status_channel_name);
        String channelDescription = context.getString(R.string.notification_firmware_status_channel_description);
        // Versions before Android O have no channels, so 0 is only a placeholder there; from O
        // onward the channel gets default importance.
        int importance = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? NotificationManager.IMPORTANCE_DEFAULT : 0;
        NotificationChannelHelper.createChannel(context, channelId, channelName, channelDescription, importance, true);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);
        // A null or empty message leaves a notification that shows only a title.
        if ((message != null) && (!message.isEmpty())) {
            builder.setContentText(message);
        }
        // instanceof is false for null, so a null intent skips the tap action. The notification id
        // is also used as the request code, so different ids keep separate pending intents.
        // FLAG_UPDATE_CURRENT refreshes the extras when the same id is reused.
        if (intent instanceof Intent) {
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(resultPendingIntent);
        }

        Notification builtNotification = builder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id allows the notification to be updated later on.
        notificationManager.notify(notificationId, builtNotification);
    }

    /**
     * tagError receives the empty string emitted by the delay and is not read. While the app is in
     * the foreground the notification is dropped, not deferred.
     */
    public static void showIfAllowed(String title, String message, int notificationId,
                                       Context context, Intent intent, String tagError) throws Exception {
        if (!ForegroundTracker.isForeground()) {
            showNotification(title, message, notificationId, context, intent);
        }
    }

    public static void showDelayed(String title, String message, int notificationId,
                                   Context context, Intent intent) {
        // delay runs on RxJava's computation scheduler by default, so the notification is posted
        // off the calling thread. The returned Disposable is not kept, so nothing here can cancel
        // a pending notification.
        Observable.just("").delay(1L, TimeUnit.SECONDS).subscribe(tagError ->
                        showIfAllowed(title, message, notificationId, context, intent, tagError),
                error -> logError(error),
                () -> logSent());
    }
}

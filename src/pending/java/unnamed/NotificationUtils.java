/*
 * Builds, shows and cancels notifications. startForegroundNotification builds a notification on
 * the ibg-screen-recording channel and promotes the given service to the foreground with it.
 * createBuilder makes sure the channel exists on API 26 and later before it builds, because
 * notification channels exist only from that level.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import com.instabug.library.R;

public abstract class NotificationUtils {
    public static void startForegroundNotification(Service service, int notificationId, int flag) {
        // Importance 2 equals NotificationManager.IMPORTANCE_LOW.
        NotificationCompat.Builder builder = createBuilder(service, "ibg-screen-recording", 2);
        builder.n(false).e(true).r(R.drawable.ibg_core_ic_instabug_logo).j(NotificationIntents.create(AppLaunchIntents.get(service.getApplicationContext()), notificationId, service.getApplicationContext()));
        // flag, not notificationId, is the id given to startForeground; notificationId only goes
        // into the intent passed to the builder.
        service.startForeground(flag, builder.b());
    }

    public static void cancelNotification(Context context, int id) {
        // The string "notification" is the value of Context.NOTIFICATION_SERVICE; when no manager
        // is returned, nothing is cancelled.
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }

    public static NotificationCompat.Builder createBuilder(Context context, String channelId, int importance) {
        if (Build.VERSION.SDK_INT >= 26) {
            ensureChannel(context, channelId, importance);
            return new NotificationCompat.Builder(context, channelId);
        }
        return new NotificationCompat.Builder(context);
    }

    public static void ensureChannel(Context context, String channelId, int importance) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // A channel is created only if none exists with this id; an existing channel is left as it
        // is, whatever importance is passed.
        if (notificationManager == null || notificationManager.getNotificationChannel(channelId) != null) {
            return;
        }
        notificationManager.createNotificationChannel(NotificationChannelFactory.create(channelId, "Screen Recording Service", importance));
    }
}

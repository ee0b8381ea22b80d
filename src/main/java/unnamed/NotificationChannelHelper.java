/*
 * One static call builds a channel from an id, name, description, importance and badge flag and
 * registers it with the system notification manager; on older Android versions the call does
 * nothing.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creates the app's notification channels (Android O and later; before that there are none).
 */
public final class NotificationChannelHelper {

    private NotificationChannelHelper() {
    }

    /**
     * Creating a channel that exists already only updates its name and description.
     */
    public static void createChannel(Context context, String channelId, String name, String description, int importance, boolean showBadge) {
        // NotificationChannel exists only from API 26, so earlier versions return before touching
        // it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        channel.setDescription(description);
        channel.setShowBadge(showBadge);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing notification service is skipped without an error.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }
}

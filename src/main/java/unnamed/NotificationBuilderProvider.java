/*
 * Supplies Android Notification.Builder instances to code that builds notifications.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
    Notification.Builder createBuilder();
}

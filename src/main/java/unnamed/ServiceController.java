/*
 * Callback contract for a controller run by a host service: lifecycle calls and
 * notification-listener events. Only the type, onStartCommand, onDestroy and the two notification
 * callbacks must be written; the other hooks default to doing nothing.
 */
package unnamed;

import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.torrodex.decathlonconnect.platform.ServiceManagerType;

/**
 * One job the device linking service runs for the favourite device (music remote control,
 * notification forwarding): it follows the service's life and gets the notifications the system
 * hands to it.
 */
public interface ServiceController {

    ServiceManagerType getServiceManagerType();

    default void onCreate() {
    }

    void onStartCommand(Intent intent);

    default void onStop() {
    }

    void onDestroy();

    void onNotificationPosted(StatusBarNotification notification);

    void onNotificationRemoved(StatusBarNotification notification);

    default void onListenerConnected() {
    }

    default void onListenerDisconnected() {
    }
}

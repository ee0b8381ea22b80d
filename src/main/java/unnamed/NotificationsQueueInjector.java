package unnamed;

import com.torrodex.decathlonconnect.platform.notification.NotificationsQueue;

/**
 * Sets the injected fields of NotificationsQueue; each call overwrites the field.
 */
public final class NotificationsQueueInjector {

    public static void injectAppNavigator(NotificationsQueue instance, NotificationScheduler notificationScheduler) {
        instance.notificationSender = notificationScheduler;
    }

    public static void injectDeviceRepository(NotificationsQueue instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.deviceManager = databaseDeviceManager;
    }

    public static void injectPairingManager(NotificationsQueue instance, PreferencesAppManager preferencesAppManager) {
        instance.toastSettings = preferencesAppManager;
    }

    public static void injectThirdPartySyncManager(NotificationsQueue instance, DatabaseNotificationsManager databaseNotificationsManager) {
        instance.notificationStore = databaseNotificationsManager;
    }

    public static void injectUserRepository(NotificationsQueue instance, AccountProvider accountProvider) {
        instance.accountPreferences = accountProvider;
    }
}

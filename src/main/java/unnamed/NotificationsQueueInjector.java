/*
 * Dagger members injector that fills five fields of NotificationsQueue, each from its own
 * provider. injectMembers asks every provider once per call and assigns the fields in a fixed
 * order. The static inject methods let a component set a single field with an instance it already
 * holds. The provider names do not match the types they supply or the fields they fill; for
 * example, appNavigatorProvider supplies the NotificationScheduler stored in notificationSender.
 */
package unnamed;

import com.torrodex.decathlonconnect.platform.notification.NotificationsQueue;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Keeps no state but its providers, so one injector can fill any number of queues.
 */
public final class NotificationsQueueInjector implements MembersInjector<NotificationsQueue> {
    private final Provider<NotificationScheduler> appNavigatorProvider;
    private final Provider<DatabaseDeviceManager> deviceRepositoryProvider;
    private final Provider<PreferencesAppManager> pairingManagerProvider;
    private final Provider<DatabaseNotificationsManager> thirdPartySyncManagerProvider;
    private final Provider<AccountProvider> userRepositoryProvider;

    /**
     * The constructor only stores the providers; nothing is obtained until injectMembers.
     */
    public NotificationsQueueInjector(
            Provider<NotificationScheduler> appNavigatorProvider,
            Provider<DatabaseDeviceManager> deviceRepositoryProvider,
            Provider<PreferencesAppManager> pairingManagerProvider,
            Provider<DatabaseNotificationsManager> thirdPartySyncManagerProvider,
            Provider<AccountProvider> userRepositoryProvider) {
        this.appNavigatorProvider = appNavigatorProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.pairingManagerProvider = pairingManagerProvider;
        this.thirdPartySyncManagerProvider = thirdPartySyncManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(NotificationsQueue instance) {
        // Each get happens at injection time, so the queue receives whatever the providers yield
        // at that moment.
        injectAppNavigator(instance, appNavigatorProvider.get());
        injectDeviceRepository(instance, deviceRepositoryProvider.get());
        injectPairingManager(instance, pairingManagerProvider.get());
        injectThirdPartySyncManager(instance, thirdPartySyncManagerProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectAppNavigator(NotificationsQueue instance, NotificationScheduler notificationScheduler) {
        instance.notificationSender = notificationScheduler;
    }

    /**
     * The DatabaseDeviceManager goes to the field deviceManager.
     */
    public static void injectDeviceRepository(NotificationsQueue instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.deviceManager = databaseDeviceManager;
    }

    /**
     * The PreferencesAppManager goes to the field toastSettings.
     */
    public static void injectPairingManager(NotificationsQueue instance, PreferencesAppManager preferencesAppManager) {
        instance.toastSettings = preferencesAppManager;
    }

    public static void injectThirdPartySyncManager(NotificationsQueue instance, DatabaseNotificationsManager databaseNotificationsManager) {
        // The DatabaseNotificationsManager goes to the field notificationStore.
        instance.notificationStore = databaseNotificationsManager;
    }

    public static void injectUserRepository(NotificationsQueue instance, AccountProvider accountProvider) {
        // The AccountProvider goes to the field accountPreferences.
        instance.accountPreferences = accountProvider;
    }
}

/*
 * Builds a NotificationExplanationPresenter from the four dependencies it is handed and keeps no
 * state of its own.
 */
package unnamed;

import android.app.Application;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class DeviceNotificationsModule {

    /**
     * Arguments reach the constructor in the order received; none is checked for null here.
     */
    public NotificationExplanationPresenter provideNotificationExplanationPresenter(Application application, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider, DeviceLinkingManager deviceLinkingManager) {
        return new NotificationExplanationPresenter(application, databaseDeviceManager, accountProvider, deviceLinkingManager);
    }
}

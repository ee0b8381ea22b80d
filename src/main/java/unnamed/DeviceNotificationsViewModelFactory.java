/*
 * Static helper that asks DeviceNotificationsModule for the presenter and passes every dependency
 * through untouched.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Preconditions;

/**
 * Builds the object through DeviceNotificationsModule.provideNotificationExplanationPresenter; a null from the module fails here.
 */
public final class DeviceNotificationsViewModelFactory {
    /**
     * The module must be non-null; a null dependency is not rejected here, only a null result is.
     */
    public static NotificationExplanationPresenter create(DeviceNotificationsModule module, Application application, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider, DeviceLinkingManager deviceLinkingManager) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationExplanationPresenter(application, databaseDeviceManager, accountProvider, deviceLinkingManager));
    }
}

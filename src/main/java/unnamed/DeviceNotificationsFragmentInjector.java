package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications.explanations.NotificationExplanationActivity;

/**
 * Sets the injected fields of NotificationExplanationActivity; each call overwrites the field.
 */
public final class DeviceNotificationsFragmentInjector {

    public static void injectDeviceNotificationsViewModel(NotificationExplanationActivity instance, NotificationExplanationPresenter notificationExplanationPresenter) {
        instance.mPresenter = notificationExplanationPresenter;
    }
}

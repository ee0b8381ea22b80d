/*
 * Sets the presenter of a NotificationExplanationActivity. The constructor keeps a single
 * Provider. injectMembers takes one value from it, and the static setter writes that value into
 * the activity's mPresenter field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications.explanations.NotificationExplanationActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceNotificationsFragmentInjector implements MembersInjector<NotificationExplanationActivity> {
    private final Provider<NotificationExplanationPresenter> deviceNotificationsViewModelProvider;

    public DeviceNotificationsFragmentInjector(
            Provider<NotificationExplanationPresenter> deviceNotificationsViewModelProvider) {
        this.deviceNotificationsViewModelProvider = deviceNotificationsViewModelProvider;
    }

    @Override
    public void injectMembers(NotificationExplanationActivity instance) {
        // One get per injection, so each activity receives whatever the provider returns at that
        // moment.
        injectDeviceNotificationsViewModel(instance, deviceNotificationsViewModelProvider.get());
    }

    public static void injectDeviceNotificationsViewModel(NotificationExplanationActivity instance, NotificationExplanationPresenter notificationExplanationPresenter) {
        // There is no null check, so a null from the provider is stored as is.
        instance.mPresenter = notificationExplanationPresenter;
    }
}

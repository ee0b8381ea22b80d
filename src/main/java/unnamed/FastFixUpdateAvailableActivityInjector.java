/*
 * Fills two fields of FastFixUpdateAvailableActivity: injectMembers takes one value from each
 * provider per call and passes it to a static setter. The names do not match the targets. The
 * provider and setter named for an app navigator carry a NotificationScheduler into
 * bluetoothStateCentralizer, and the viewModel ones carry a FastFixUpdatePresenter into
 * mPresenter.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.firmware.fastfixAvailable.FastFixUpdateAvailableActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FastFixUpdateAvailableActivityInjector implements MembersInjector<FastFixUpdateAvailableActivity> {
    private final Provider<NotificationScheduler> appNavigatorProvider;
    private final Provider<FastFixUpdatePresenter> viewModelProvider;

    public FastFixUpdateAvailableActivityInjector(
            Provider<NotificationScheduler> appNavigatorProvider,
            Provider<FastFixUpdatePresenter> viewModelProvider) {
        this.appNavigatorProvider = appNavigatorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(FastFixUpdateAvailableActivity instance) {
        // The scheduler is always set before the presenter, each from a fresh provider call.
        injectAppNavigator(instance, appNavigatorProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectAppNavigator(FastFixUpdateAvailableActivity instance, NotificationScheduler notificationScheduler) {
        instance.bluetoothStateCentralizer = notificationScheduler;
    }

    public static void injectViewModel(FastFixUpdateAvailableActivity instance, FastFixUpdatePresenter fastFixUpdatePresenter) {
        instance.mPresenter = fastFixUpdatePresenter;
    }
}

package unnamed;

import com.torrodex.decathlonconnect.screens.firmware.fastfixAvailable.FastFixUpdateAvailableActivity;

/**
 * Sets the injected fields of FastFixUpdateAvailableActivity; each call overwrites the field.
 */
public final class FastFixUpdateAvailableActivityInjector {

    public static void injectAppNavigator(FastFixUpdateAvailableActivity instance, NotificationScheduler notificationScheduler) {
        instance.bluetoothStateCentralizer = notificationScheduler;
    }

    public static void injectViewModel(FastFixUpdateAvailableActivity instance, FastFixUpdatePresenter fastFixUpdatePresenter) {
        instance.mPresenter = fastFixUpdatePresenter;
    }
}

package unnamed;

/**
 * Sets the injected fields of DeviceNotificationsFragment; each call overwrites the field.
 */
public final class DeviceNotificationsFragmentInjector {

    public static void injectDeviceNotificationsViewModel(DeviceNotificationsFragment instance, DeviceNotificationsViewModel deviceNotificationsViewModel) {
        instance.deviceNotificationsViewModel = deviceNotificationsViewModel;
    }
}

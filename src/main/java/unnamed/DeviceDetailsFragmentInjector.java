package unnamed;

/**
 * Sets the injected fields of DeviceDetailsFragment; each call overwrites the field.
 */
public final class DeviceDetailsFragmentInjector {

    public static void injectAnalytics(DeviceDetailsFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectAppNavigator(DeviceDetailsFragment instance, NotificationScheduler notificationScheduler) {
        instance.appNavigator = notificationScheduler;
    }

    public static void injectDeviceDetailsViewModel(DeviceDetailsFragment instance, DeviceDetailsViewModel deviceDetailsViewModel) {
        instance.deviceDetailsViewModel = deviceDetailsViewModel;
    }

    public static void injectPairingManager(DeviceDetailsFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.pairingManager = preferencesAppManager;
    }
}

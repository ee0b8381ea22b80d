/*
 * Sets the four dependency fields of a DeviceDetailsFragment. The constructor keeps one Provider
 * per field. injectMembers pulls a value from each provider and passes it to the static setter for
 * that field, which assigns it directly. The setters are public and static, so a single field can
 * be set alone.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceDetailsFragmentInjector implements MembersInjector<DeviceDetailsFragment> {
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    private final Provider<NotificationScheduler> appNavigatorProvider;
    private final Provider<DeviceDetailsViewModel> deviceDetailsViewModelProvider;
    private final Provider<PreferencesAppManager> pairingManagerProvider;

    public DeviceDetailsFragmentInjector(
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<NotificationScheduler> appNavigatorProvider,
            Provider<DeviceDetailsViewModel> deviceDetailsViewModelProvider,
            Provider<PreferencesAppManager> pairingManagerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.deviceDetailsViewModelProvider = deviceDetailsViewModelProvider;
        this.pairingManagerProvider = pairingManagerProvider;
    }

    @Override
    public void injectMembers(DeviceDetailsFragment instance) {
        // The four get calls run in this order on every injection, so a provider that builds new
        // objects gives each fragment its own view model.
        injectAnalytics(instance, analyticsProvider.get());
        injectAppNavigator(instance, appNavigatorProvider.get());
        injectDeviceDetailsViewModel(instance, deviceDetailsViewModelProvider.get());
        injectPairingManager(instance, pairingManagerProvider.get());
    }

    /**
     * Writes the analytics field without a null check, so a null from the provider is stored as
     * is.
     */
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

/*
 * Fills three fields of the product settings activity from three providers. injectMembers calls
 * each provider's get once per injection, in a fixed order: scheduler, view model, then firmware
 * manager. The static methods each set one field, so a caller can set a single field directly.
 * Method names do not match the field names they write, so the field targets below are the ones to
 * rely on.
 */
package unnamed;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.HomeProductSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.HomeProductSettingsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeProductSettingsActivityInjector implements MembersInjector<HomeProductSettingsActivity> {
    /**
     * Supplies NotificationScheduler despite its name; the value ends up in the activity's
     * bluetoothStateCentralizer field.
     */
    private final Provider<NotificationScheduler> appNavigatorProvider;
    private final Provider<HomeProductSettingsViewModel> homeProductSettingsViewModelProvider;
    private final Provider<FirmwareUpgradeManager> firmwareUpdateManagerProvider;

    public HomeProductSettingsActivityInjector(
            Provider<NotificationScheduler> appNavigatorProvider,
            Provider<HomeProductSettingsViewModel> homeProductSettingsViewModelProvider,
            Provider<FirmwareUpgradeManager> firmwareUpdateManagerProvider) {
        this.appNavigatorProvider = appNavigatorProvider;
        this.homeProductSettingsViewModelProvider = homeProductSettingsViewModelProvider;
        this.firmwareUpdateManagerProvider = firmwareUpdateManagerProvider;
    }

    @Override
    public void injectMembers(HomeProductSettingsActivity instance) {
        // Order of the three gets is fixed here; a provider that depends on another's side effects
        // sees them in this order.
        injectAppNavigator(instance, appNavigatorProvider.get());
        injectHomeProductSettingsViewModel(instance, homeProductSettingsViewModelProvider.get());
        injectFirmwareUpdateManager(instance, firmwareUpdateManagerProvider.get());
    }

    public static void injectAppNavigator(HomeProductSettingsActivity instance, NotificationScheduler notificationScheduler) {
        // Writes bluetoothStateCentralizer, not a field named after the method.
        instance.bluetoothStateCentralizer = notificationScheduler;
    }

    public static void injectHomeProductSettingsViewModel(HomeProductSettingsActivity instance, HomeProductSettingsViewModel homeProductSettingsViewModel) {
        // Sets the activity's viewModel field to the instance passed in.
        instance.viewModel = homeProductSettingsViewModel;
    }

    public static void injectFirmwareUpdateManager(HomeProductSettingsActivity instance, FirmwareUpgradeManager firmwareUpgradeManager) {
        // Writes firmwareUpgradeService, not a field named after the method.
        instance.firmwareUpgradeService = firmwareUpgradeManager;
    }
}

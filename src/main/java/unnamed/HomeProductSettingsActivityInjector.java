package unnamed;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.HomeProductSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.HomeProductSettingsViewModel;

/**
 * Sets the injected fields of HomeProductSettingsActivity; each call overwrites the field.
 */
public final class HomeProductSettingsActivityInjector {

    public static void injectAppNavigator(HomeProductSettingsActivity instance, NotificationScheduler notificationScheduler) {
        instance.bluetoothStateCentralizer = notificationScheduler;
    }

    public static void injectHomeProductSettingsViewModel(HomeProductSettingsActivity instance, HomeProductSettingsViewModel homeProductSettingsViewModel) {
        instance.viewModel = homeProductSettingsViewModel;
    }

    public static void injectFirmwareUpdateManager(HomeProductSettingsActivity instance, FirmwareUpgradeManager firmwareUpgradeManager) {
        instance.firmwareUpgradeService = firmwareUpgradeManager;
    }
}

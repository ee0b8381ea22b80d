package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.devicenotifications.LegacyDeviceNotificationsActivity;

/**
 * Sets the injected fields of LegacyDeviceNotificationsActivity; each call overwrites the field.
 */
public final class LegacyDeviceNotificationsActivityInjector {

    public static void injectLegacyDeviceNotificationsViewModel(LegacyDeviceNotificationsActivity instance, ProductNotificationsPresenter productNotificationsPresenter) {
        instance.presenter = productNotificationsPresenter;
    }
}

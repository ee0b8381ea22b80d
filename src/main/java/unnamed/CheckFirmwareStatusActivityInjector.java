package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.firmwarestatus.CheckFirmwareStatusActivity;

/**
 * Sets the injected fields of CheckFirmwareStatusActivity; each call overwrites the field.
 */
public final class CheckFirmwareStatusActivityInjector {

    public static void injectCheckFirmwareStatusViewModel(CheckFirmwareStatusActivity instance, CheckFirmwareStatusPresenter checkFirmwareStatusPresenter) {
        instance.presenter = checkFirmwareStatusPresenter;
    }
}

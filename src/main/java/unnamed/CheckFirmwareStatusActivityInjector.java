/*
 * Fills the firmware status activity's presenter field. injectMembers takes a presenter from the
 * provider on each call and passes it to the static inject method. That method writes the field
 * and can also be called directly with a presenter already at hand.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.firmwarestatus.CheckFirmwareStatusActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckFirmwareStatusActivityInjector implements MembersInjector<CheckFirmwareStatusActivity> {
    private final Provider<CheckFirmwareStatusPresenter> checkFirmwareStatusViewModelProvider;

    public CheckFirmwareStatusActivityInjector(
            Provider<CheckFirmwareStatusPresenter> checkFirmwareStatusViewModelProvider) {
        this.checkFirmwareStatusViewModelProvider = checkFirmwareStatusViewModelProvider;
    }

    @Override
    public void injectMembers(CheckFirmwareStatusActivity instance) {
        injectCheckFirmwareStatusViewModel(instance, checkFirmwareStatusViewModelProvider.get());
    }

    public static void injectCheckFirmwareStatusViewModel(CheckFirmwareStatusActivity instance, CheckFirmwareStatusPresenter checkFirmwareStatusPresenter) {
        instance.presenter = checkFirmwareStatusPresenter;
    }
}

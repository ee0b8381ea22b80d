/*
 * Fills the presenter field of the legacy device notifications activity after the activity exists,
 * because that field is set from outside rather than through a constructor. injectMembers takes a
 * presenter from the provider and hands it to the static setter. The setter writes it straight
 * into the activity's presenter field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.devicenotifications.LegacyDeviceNotificationsActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LegacyDeviceNotificationsActivityInjector implements MembersInjector<LegacyDeviceNotificationsActivity> {
    private final Provider<ProductNotificationsPresenter> legacyDeviceNotificationsViewModelProvider;

    public LegacyDeviceNotificationsActivityInjector(
            Provider<ProductNotificationsPresenter> legacyDeviceNotificationsViewModelProvider) {
        this.legacyDeviceNotificationsViewModelProvider = legacyDeviceNotificationsViewModelProvider;
    }

    @Override
    public void injectMembers(LegacyDeviceNotificationsActivity instance) {
        // Each injection asks the provider again, so injecting the same activity twice replaces
        // its presenter with the provider's newer value.
        injectLegacyDeviceNotificationsViewModel(instance, legacyDeviceNotificationsViewModelProvider.get());
    }

    public static void injectLegacyDeviceNotificationsViewModel(LegacyDeviceNotificationsActivity instance, ProductNotificationsPresenter productNotificationsPresenter) {
        instance.presenter = productNotificationsPresenter;
    }
}

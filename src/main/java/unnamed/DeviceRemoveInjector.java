/*
 * Dagger members injector that fills the deviceRemoveViewModel field of a DeviceRemoveActivity:
 * injectMembers takes a view model from the provider and passes it to the static injectViewModel,
 * which does the plain field write.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.DeviceRemoveActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.DeviceRemoveViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceRemoveInjector implements MembersInjector<DeviceRemoveActivity> {
    private final Provider<DeviceRemoveViewModel> viewModelProvider;

    public DeviceRemoveInjector(Provider<DeviceRemoveViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(DeviceRemoveActivity instance) {
        // Provider.get runs on every injection, so whether activities share one view model depends
        // on how the provider is bound.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(DeviceRemoveActivity instance, DeviceRemoveViewModel viewModel)
    {
        instance.deviceRemoveViewModel = viewModel;
    }
}

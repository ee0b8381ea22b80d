package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.DeviceRemoveActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.DeviceRemoveViewModel;

public final class DeviceRemoveInjector {
    /**
     * Writes the field directly. It must run before the activity reads deviceRemoveViewModel.
     */
    public static void injectViewModel(DeviceRemoveActivity instance, DeviceRemoveViewModel viewModel)
    {
        instance.deviceRemoveViewModel = viewModel;
    }
}

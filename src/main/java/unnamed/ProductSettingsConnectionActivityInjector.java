/*
 * Sets the view model field of a ProductSettingsConnectionActivity from the provider it was built
 * with. injectMembers takes one value from the provider on each call and passes it to the static
 * setter, which a component may also call directly. The setter assigns the activity's viewModel
 * field from this package, so that field must stay public.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductSettingsConnectionActivityInjector implements MembersInjector<ProductSettingsConnectionActivity> {
    private final Provider<ProductSettingsConnectionViewModel> productSettingsConnectionViewModelProvider;

    public ProductSettingsConnectionActivityInjector(
            Provider<ProductSettingsConnectionViewModel> productSettingsConnectionViewModelProvider) {
        this.productSettingsConnectionViewModelProvider = productSettingsConnectionViewModelProvider;
    }

    @Override
    public void injectMembers(ProductSettingsConnectionActivity instance) {
        injectProductSettingsConnectionViewModel(instance, productSettingsConnectionViewModelProvider.get());
    }

    /**
     * A null argument is stored as given; nothing here checks it.
     */
    public static void injectProductSettingsConnectionViewModel(ProductSettingsConnectionActivity instance, ProductSettingsConnectionViewModel productSettingsConnectionViewModel) {
        instance.viewModel = productSettingsConnectionViewModel;
    }
}

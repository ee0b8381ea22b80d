package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionViewModel;

/**
 * Sets the injected fields of ProductSettingsConnectionActivity; each call overwrites the field.
 */
public final class ProductSettingsConnectionActivityInjector {

    public static void injectProductSettingsConnectionViewModel(ProductSettingsConnectionActivity instance, ProductSettingsConnectionViewModel productSettingsConnectionViewModel) {
        instance.viewModel = productSettingsConnectionViewModel;
    }
}

package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.ProductSettingsConfigurationActivity;

/**
 * Sets the injected fields of ProductSettingsConfigurationActivity; each call overwrites the field.
 */
public final class ProductSettingsConfigurationActivityInjector {

    public static void injectPairingManager(ProductSettingsConfigurationActivity instance, PreferencesAppManager preferencesAppManager) {
        instance.preferencesAppManager = preferencesAppManager;
    }

    public static void injectProductSettingsConfigurationViewModel(ProductSettingsConfigurationActivity instance, ProductSettingsConfigurationViewModel productSettingsConfigurationViewModel) {
        instance.viewModel = productSettingsConfigurationViewModel;
    }
}

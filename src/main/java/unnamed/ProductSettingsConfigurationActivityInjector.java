/*
 * Fills the two injected fields of a ProductSettingsConfigurationActivity, its
 * PreferencesAppManager and its configuration view model, from the two providers given at
 * construction. injectMembers asks each provider for a value and hands it to a static setter. A
 * component can also call these setters directly with values it already holds. The setters write
 * straight into the activity's fields, which lives in another package, so those fields must stay
 * public.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.ProductSettingsConfigurationActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductSettingsConfigurationActivityInjector implements MembersInjector<ProductSettingsConfigurationActivity> {
    private final Provider<PreferencesAppManager> pairingManagerProvider;
    private final Provider<ProductSettingsConfigurationViewModel> productSettingsConfigurationViewModelProvider;

    public ProductSettingsConfigurationActivityInjector(
            Provider<PreferencesAppManager> pairingManagerProvider,
            Provider<ProductSettingsConfigurationViewModel> productSettingsConfigurationViewModelProvider) {
        this.pairingManagerProvider = pairingManagerProvider;
        this.productSettingsConfigurationViewModelProvider = productSettingsConfigurationViewModelProvider;
    }

    @Override
    public void injectMembers(ProductSettingsConfigurationActivity instance) {
        // Both providers are queried on every call; nothing is cached here.
        injectPairingManager(instance, pairingManagerProvider.get());
        injectProductSettingsConfigurationViewModel(instance, productSettingsConfigurationViewModelProvider.get());
    }

    public static void injectPairingManager(ProductSettingsConfigurationActivity instance, PreferencesAppManager preferencesAppManager) {
        instance.preferencesAppManager = preferencesAppManager;
    }

    public static void injectProductSettingsConfigurationViewModel(ProductSettingsConfigurationActivity instance, ProductSettingsConfigurationViewModel productSettingsConfigurationViewModel) {
        instance.viewModel = productSettingsConfigurationViewModel;
    }
}

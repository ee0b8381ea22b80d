package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pageConfigurations.PagesConfigurationsActivity;

/**
 * Sets the injected fields of PagesConfigurationsActivity; each call overwrites the field.
 */
public final class PagesConfigurationsActivityInjector {

    public static void injectViewModel(PagesConfigurationsActivity instance, PagesConfigurationsViewModel pagesConfigurationsViewModel) {
        instance.viewModel = pagesConfigurationsViewModel;
    }

    public static void injectPresenter(PagesConfigurationsActivity instance, PagesContract presenter) {
        instance.presenter = presenter;
    }
}

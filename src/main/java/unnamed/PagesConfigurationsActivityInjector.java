/*
 * Field injection for PagesConfigurationsActivity. injectMembers takes one value from each
 * provider and stores the view model first, then the presenter.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pageConfigurations.PagesConfigurationsActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PagesConfigurationsActivityInjector implements MembersInjector<PagesConfigurationsActivity> {
    private final Provider<PagesConfigurationsViewModel> viewModelProvider;
    private final Provider<PagesContract> presenterProvider;

    public PagesConfigurationsActivityInjector(
            Provider<PagesConfigurationsViewModel> viewModelProvider,
            Provider<PagesContract> presenterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PagesConfigurationsActivity instance) {
        // Each get runs on every call. If the view model provider throws, the presenter stays
        // unset.
        injectViewModel(instance, viewModelProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static setters let generated code assign a single field without a MembersInjector instance;
     * the value is stored as given, null included.
     */
    public static void injectViewModel(PagesConfigurationsActivity instance, PagesConfigurationsViewModel pagesConfigurationsViewModel) {
        instance.viewModel = pagesConfigurationsViewModel;
    }

    public static void injectPresenter(PagesConfigurationsActivity instance, PagesContract presenter) {
        instance.presenter = presenter;
    }
}

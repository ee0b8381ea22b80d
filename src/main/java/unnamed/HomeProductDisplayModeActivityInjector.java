/*
 * Sets the presenter field of the product display mode activity from a provider. The activity must
 * exist before the call. The static method lets a caller set the field without an injector
 * instance.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.productdisplaymode.HomeProductDisplayModeActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeProductDisplayModeActivityInjector implements MembersInjector<HomeProductDisplayModeActivity> {
    private final Provider<HomeProductDisplayModePresenter> presenterProvider;

    public HomeProductDisplayModeActivityInjector(Provider<HomeProductDisplayModePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(HomeProductDisplayModeActivity instance) {
        // The provider is asked again on every injectMembers call, so each injection may get a
        // different presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(HomeProductDisplayModeActivity instance, HomeProductDisplayModePresenter presenter) {
        // Writes the field directly, so the field must be reachable from this package.
        instance.presenter = presenter;
    }
}

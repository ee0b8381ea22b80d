package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.productdisplaymode.HomeProductDisplayModeActivity;

public final class HomeProductDisplayModeActivityInjector {

    public static void injectPresenter(HomeProductDisplayModeActivity instance, HomeProductDisplayModePresenter presenter) {
        instance.presenter = presenter;
    }
}

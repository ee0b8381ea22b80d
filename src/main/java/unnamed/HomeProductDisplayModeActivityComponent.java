/*
 * Adds one injection method to everything CoreComponent already provides, so the graph can fill an
 * existing product display mode activity.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.productdisplaymode.HomeProductDisplayModeActivity;

/**
 * Graph of the product display mode screen: the app-wide provisions plus the injection of the
 * screen.
 */
public interface HomeProductDisplayModeActivityComponent extends CoreComponent {

    /**
     * Fills the members of an activity that already exists; it does not create the activity.
     */
    void inject(HomeProductDisplayModeActivity activity);
}

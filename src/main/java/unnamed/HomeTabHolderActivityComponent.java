/*
 * A component of this type offers the core graph's provisions plus one call that fills a
 * HomeTabHolderActivity.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;

/**
 * Graph of the home tab holder screen: the app-wide provisions plus the injection of the screen.
 */
public interface HomeTabHolderActivityComponent extends CoreComponent {

    void injectMembers(HomeTabHolderActivity activity);
}

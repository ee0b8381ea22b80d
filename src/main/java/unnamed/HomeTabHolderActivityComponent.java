package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;

/**
 * Graph of the home tab holder screen: the app-wide provisions plus the injection of the screen.
 */
public interface HomeTabHolderActivityComponent extends AppComponent2 {

    void injectMembers(HomeTabHolderActivity activity);
}

/*
 * Provides a static helper that assigns a PagesContract presenter to the activity's factory field
 * without a null check.
 */
package unnamed;

import dagger.MembersInjector;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pageConfigurations.PagesConfigurationsActivity;

public final class PagesConfigurationsInjector implements MembersInjector<PagesConfigurationsActivity> {

    public static void injectFactory(PagesConfigurationsActivity instance, PagesContract presenter) {
        instance.factory = presenter;
    }
}

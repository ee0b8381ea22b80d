/*
 * Builds a BodyDetailsPresenter by calling the factory's factoryMethod with the context,
 * repository, user manager, account provider and preferences. The result passes through
 * ClientPreconditions.checkNonNullProvides before it is returned.
 */
package unnamed;

import android.content.Context;

public final class SdkServiceProvider implements ClientSupplier<BodyDetailsPresenter> {
    public static BodyDetailsPresenter provide(BodyDetailsPresenterFactory specificFactory, Context context, LinkdataRepository linkDataRepository, DatabaseUserManager databaseUserManager, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager) {
        return ClientPreconditions.checkNonNullProvides(specificFactory.factoryMethod(context, linkDataRepository, databaseUserManager, accountProvider, preferencesAppManager));
    }
}

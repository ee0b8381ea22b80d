/*
 * Provider method that asks the presenter factory to build a WeighingNavigator from the three
 * dependencies. Through Dagger's check, it throws instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class WeighingNavigatorFactory {
    public static WeighingNavigator proxyProvidePresenterFactory(
            PresenterFactory presenterFactory,
            ActivityRepository navigationRepository,
            DatabaseUserManager popup,
            AccountProvider analytics) {

        return Preconditions.checkNotNullFromProvides(
                presenterFactory.createPresenter(
                        navigationRepository,
                        popup,
                        analytics
                )
        );
    }
}

package unnamed;

public final class WeighingNavigatorFactory implements Factory<WeighingNavigator> {
    /**
     * Arguments go to createPresenter in the order received; the result passes through
     * checkNonNullProvides before being returned.
     */
    public static WeighingNavigator proxyProvidePresenterFactory(
            PresenterFactory presenterFactory,
            ActivityRepository navigationRepository,
            DatabaseUserManager popup,
            AccountProvider analytics) {

        return ProvidesChecks.checkNonNullProvides(
                presenterFactory.createPresenter(
                        navigationRepository,
                        popup,
                        analytics
                )
        );
    }
}

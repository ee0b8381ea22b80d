package unnamed;

public final class ProvidesFactory2 implements ClientSupplier<SetupWeightViewModel> {

    /**
     * Delegates to managerFactory.create and passes the result through
     * ClientPreconditions.checkNonNullProvides before returning it.
     */
    public static SetupWeightViewModel provide(ManagerFactory2 managerFactory,
        DatabaseUserManager databaseUserManager, PreferencesAppManager preferenceAppManager,
        AccountProvider accountProvider, UpdateWeightMeasureUseCase providesFactory2) {
        return ClientPreconditions.checkNonNullProvides(
            managerFactory.create(
                databaseUserManager,
                preferenceAppManager,
                accountProvider,
                providesFactory2
            )
        );
    }
}

/*
 * Static provider of the setup weight view model. It passes its four arguments unchanged to
 * SetupWeightModule.create, so the module's null checks run before checkNonNullProvides sees the
 * result.
 */
package unnamed;

public final class SetupWeightViewModelFactory implements ClientSupplier<SetupWeightViewModel> {

    /**
     * Delegates to managerFactory.create and passes the result through
     * ClientPreconditions.checkNonNullProvides before returning it.
     */
    public static SetupWeightViewModel provide(SetupWeightModule managerFactory,
        DatabaseUserManager databaseUserManager, PreferencesAppManager preferenceAppManager,
        AccountProvider accountProvider, UpdateWeightMeasureUseCase updateWeightMeasureUseCase) {
        return ClientPreconditions.checkNonNullProvides(
            managerFactory.create(
                databaseUserManager,
                preferenceAppManager,
                accountProvider,
                updateWeightMeasureUseCase
            )
        );
    }
}

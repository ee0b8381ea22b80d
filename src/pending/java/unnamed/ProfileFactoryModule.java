/*
 * Provider that builds a ProfileController by handing nine dependencies to
 * ControllerFactory.createController and rejecting a null result through checkNotNullFromProvides.
 */
package unnamed;

import android.content.Context;

public final class ProfileFactoryModule implements ClientSupplier<ProfileController> {
    public static ProfileController create(ControllerFactory controllerFactory, Context context, ActivityRepository activityRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRepository, ActivityModifier activityModifier, DatabaseActivitiesManager databaseActivitiesManager, WeighingNavigator weighingNavigator) {
        // A null controller from the factory causes an exception rather than being returned.
        return ProvisionPreconditions.checkNotNullFromProvides(controllerFactory.createController(context, activityRepository, accountProvider, databaseUserManager, databaseDeviceManager, linkdataRepository, activityModifier, databaseActivitiesManager, weighingNavigator));
    }
}

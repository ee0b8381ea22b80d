/*
 * Builds an ActivityController by passing every dependency straight to a new
 * ActivityControllerImpl.
 */
package unnamed;

import android.content.Context;

public class ControllerFactory {

    public ActivityController createController(Context context, ActivityRepository activityRepository,
                                               AccountProvider accountProvider, DatabaseUserManager databaseUserManager,
                                               DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRepository,
                                               ActivityModifier activityModifier, DatabaseActivitiesManager databaseActivitiesManager,
                                               WeighingNavigator weighingNavigator) {
        // activityModifier and databaseActivitiesManager are passed in the opposite order from
        // this method's parameters; keep that order when editing either signature.
        return new ActivityControllerImpl(context, activityRepository, accountProvider, databaseUserManager, databaseDeviceManager, linkdataRepository, databaseActivitiesManager, activityModifier, weighingNavigator);
    }
}

/*
 * Static helper that forwards all eight collaborators to the module and returns the result as an
 * ActivationListView.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds the object through SportSelectionModule.provideActivationListView; a null from the module fails here.
 */
public final class SportSelectionViewModelFactory {
    public static ActivationListView create(SportSelectionModule module, Context context, DatabaseDeviceManager databaseDeviceManager, DatabaseActivitiesManager databaseActivitiesManager, LinkdataRepository linkdataRepository, AccountProvider accountProvider, SchedulerProvider schedulerProvider, SportChoiceRepository sportChoiceRepository, SportEventBus sportEventBus) {
        // checkNotNullFromProvides throws NullPointerException on null, so a null is caught here
        // at construction rather than later where the object is used.
        return Preconditions.checkNotNullFromProvides(module.provideActivationListView(context, databaseDeviceManager, databaseActivitiesManager, linkdataRepository, accountProvider, schedulerProvider, sportChoiceRepository, sportEventBus));
    }
}

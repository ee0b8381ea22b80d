/*
 * Factory method used by SportSelectionViewModelFactory: it builds a SportSelectionPresenter from
 * eight collaborators and returns it as an ActivationListView.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class SportSelectionModule {

    public ActivationListView provideActivationListView(Context context, DatabaseDeviceManager databaseDeviceManager, DatabaseActivitiesManager databaseActivitiesManager, LinkdataRepository linkdataRepository, AccountProvider accountProvider, SchedulerProvider schedulerProvider, SportChoiceRepository sportChoiceRepository, SportEventBus sportEventBus) {
        // The presenter receives the caller's collaborators directly; the module stores nothing.
        return new SportSelectionPresenter(context, databaseDeviceManager, databaseActivitiesManager, linkdataRepository, accountProvider, schedulerProvider, sportChoiceRepository, sportEventBus);
    }
}

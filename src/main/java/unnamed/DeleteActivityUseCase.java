/*
 * Deletes one activity and reports the outcome as a Completable. The work begins only on
 * subscribe, and the path taken depends on the activity's status.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import io.reactivex.Completable;

/**
 * Deletes an activity of the list: a pending (not yet uploaded) activity only from the local
 * database, any other first on the server, then its local rows, so a network failure leaves the
 * local copy in place.
 */
public final class DeleteActivityUseCase {
    public final LinkdataRepository linkDataRequestsManager;
    public final DatabaseActivitiesManager databaseActivitiesManager;

    public DeleteActivityUseCase(LinkdataRepository linkDataRequestsManager, DatabaseActivitiesManager databaseActivitiesManager) {
        this.linkDataRequestsManager = linkDataRequestsManager;
        this.databaseActivitiesManager = databaseActivitiesManager;
    }

    public Completable deleteActivity(IActivityLinkdata activity) {
        if (activity.getStatus() == IActivityLinkdata.Status.PENDING) {
            // The activity is mapped to its database form by ActivityDatabaseMapper, and no server
            // call is made.
            return databaseActivitiesManager.deleteImportActivityLegacy(ActivityDatabaseMapper.INSTANCE.toDatabase(activity));
        }
        // andThen starts each step only after the one before it completes, so a failure at any
        // step skips the rest and reaches the subscriber as the error.
        return linkDataRequestsManager.deleteActivity(activity.getId())
                .andThen(databaseActivitiesManager.deleteSimpleActivity(activity.getId()))
                .andThen(databaseActivitiesManager.deleteFullActivityLegacy(activity.getId()));
    }
}

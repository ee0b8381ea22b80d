/*
 * Finds one activity by querying a remote link-data service and the local activity database, each
 * reduced to an Optional holding at most one filtered activity. resolveActivity zips both Singles,
 * keeps the present activity with the earlier start date and turns the result into a Maybe that
 * completes empty when neither source has a match. Remote errors become an empty Optional, while a
 * database error still fails the zip.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Maybe;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.dependencies.network.ws.utils.StdDateOrder;

import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * Gestionnaire des requêtes pour récupérer les activités de linkdata.
 * Combine les activités du réseau et de la base de données locale.
 */
public final class ActivityLinkDataRepository extends BaseRepository {

    public final LinkdataRepository linkDataRequestsManager;
    public final DatabaseActivitiesManager databaseActivitiesManager;

    public ActivityLinkDataRepository(LinkdataRepository linkDataRequestsManager,
                                DatabaseActivitiesManager databaseActivitiesManager) {
        this.linkDataRequestsManager = linkDataRequestsManager;
        this.databaseActivitiesManager = databaseActivitiesManager;
    }

    /**
     * Récupère l'activité la plus ancienne depuis le réseau et la base locale.
     */
    public final Maybe<IActivityLinkdata> resolveActivity(boolean includeIndoor, FilterCriteria criteria) {
        Single<Optional<IActivityLinkdata>> stdActivities = loadRemoteActivities(includeIndoor, criteria);
        Single<Optional<IActivityLinkdata>> dbActivities = loadDatabaseActivities(includeIndoor, criteria);

        // Sélection de la plus ancienne
        Function2<Optional<IActivityLinkdata>, Optional<IActivityLinkdata>, Optional<IActivityLinkdata>> mergeActivities =
                (stdActivityOptional, dbActivityOptional) -> mergeActivities(this, stdActivityOptional, dbActivityOptional);
        Function1<Optional<IActivityLinkdata>, Maybe<IActivityLinkdata>> unwrapActivity = new UnwrapOptionalFunction(this);

        // zip emits only after both Singles succeed; flatMapMaybe then yields zero or one
        // activity.
        return Single.zip(stdActivities, dbActivities, (t1, t2) -> mergeActivities.invoke(t1, t2))
                .flatMapMaybe(activityOptional -> unwrapActivity.invoke(activityOptional));
    }

    /**
     * Bit 1 of mask forces includeIndoor to false and bit 2 drops the criteria; for example mask 3
     * calls resolveActivity(false, null).
     */
    public static Maybe resolveActivityWithDefaults(ActivityLinkDataRepository repository, boolean includeIndoor, FilterCriteria criteria, int mask, Object marker) {
        return repository.resolveActivity(
            (mask & 1) == 0 ? includeIndoor : false, 
            (mask & 2) != 0 ? null : criteria
        );
    }

    public static final Optional<IActivityLinkdata> mergeActivities(ActivityLinkDataRepository repository, Optional<IActivityLinkdata> activity1, Optional<IActivityLinkdata> activity2) {
        return repository.pickEarlierActivity(activity1, activity2);
    }

    public static final Maybe<IActivityLinkdata> unwrapOptionalActivity(ActivityLinkDataRepository repository, Optional<IActivityLinkdata> activityOptional) {
        return repository.unwrapOptionalActivity(activityOptional);
    }

    /**
     * Lets the zip in resolveActivity still use the database result when the remote call fails.
     */
    public static final Optional<IActivityLinkdata> emptyOptionalOnError(Throwable throwable) {
        return Optional.empty();
    }

    public final Single<Optional<IActivityLinkdata>> loadDatabaseActivities(boolean includeIndoor, FilterCriteria criteria) {
        Function1 toActivityList = ToActivityListFunction.INSTANCE;
        // observeOn moves the filtering and sorting that follow onto the io scheduler.
        Single mapped = databaseActivitiesManager.getAllActivities()
                .map(entities -> toActivityList.invoke(entities))
                .observeOn(Schedulers.io());
        Function1 result = new FilterAndPickFunction(includeIndoor, criteria);
        return mapped.map(activityList -> result.invoke(activityList));
    }

    public final Single<Optional<IActivityLinkdata>> loadRemoteActivities(boolean includeIndoor, FilterCriteria criteria) {
        // A missing criteria or start date falls back to the epoch, Date(0), so the request never
        // gets a null date.
        Date startDate = criteria != null ? criteria.getEffectiveStart() : null;
        if (startDate == null) {
            startDate = new Date(0L);
        }
        // Ascending date order is requested and FirstActivityFunction later takes the head of the
        // list; sport ids are sent only when criteria exist.
        Single<List<IActivityLinkdata>> single = linkDataRequestsManager.fetchActivitiesAfter(1, 
            startDate, 
            StdDateOrder.ASC, 
            criteria != null ? criteria.getSportIds() : null)
                .observeOn(Schedulers.io());

        Function1<List<IActivityLinkdata>, List<? extends IActivityLinkdata>> excludeIndoor = new ExcludeIndoorFilter(includeIndoor);
        Function1<List<? extends IActivityLinkdata>, Optional<IActivityLinkdata>> firstActivity = FirstActivityFunction.INSTANCE;
        // onErrorReturn covers the fetch and both map steps, so a failure in any of them yields
        // Optional.empty().
        return single.map(activities -> excludeIndoor.invoke(activities))
                .map(activities -> firstActivity.invoke(activities))
                .onErrorReturn(throwable -> emptyOptionalOnError(throwable));
    }

    private final Maybe<IActivityLinkdata> unwrapOptionalActivity(Optional<IActivityLinkdata> optional) {
        // Maybe.fromCallable completes without a value when the callable returns null, turning an
        // empty Optional into an empty Maybe.
        return Maybe.fromCallable(() -> unwrapOptional(optional));
    }

    private static final IActivityLinkdata unwrapOptional(Optional<IActivityLinkdata> optional) {
        return optional.isPresent() ? optional.get() : null;
    }

    /**
     * Returns first only when it starts strictly earlier or second is absent; equal dates pick
     * second and two empties return first. Example: first at 10:00 and second at 09:30 gives
     * second. When both are present their start dates must be non-null, as before() is called on
     * them.
     */
    public final Optional<IActivityLinkdata> pickEarlierActivity(Optional<IActivityLinkdata> first, Optional<IActivityLinkdata> second) {
        boolean hasFirst = first.isPresent();
        boolean hasSecond = second.isPresent();

        if (hasFirst || hasSecond) {
            if (hasFirst && (!hasSecond || first.get().getStartDate().before(second.get().getStartDate()))) {
                return first;
            }
            return second;
        }
        return first;
    }
}

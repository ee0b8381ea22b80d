/*
 * Produces the latest activity by combining a remote request with the stored activities.
 * fetchStdActivities asks the request manager for activities dated before an end date and keeps
 * the first one left after the sport-402 exclusion. fetchDbActivities loads every stored activity,
 * then converts, sorts and filters them and keeps the newest. fetchLatestActivity zips the two
 * Optionals, pickLatest keeps the later one, and unwrapOptionalActivity turns the result into a
 * Maybe that is empty when neither side had a match. The static apply methods adapt Kotlin
 * function objects to the RxJava lambdas.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.MaybeSource;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.Maybe;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.dependencies.network.ws.utils.StdDateOrder;
import com.torrodex.decathlonconnect.dependencies.network.ws.utils.StdDateQueryType;

import java.util.Date;
import java.util.List;
import java.util.Optional;

public final class LatestActivityProvider {
    /**
     * Source for the remote query in fetchStdActivities.
     */
    public final LinkdataRepository linkDataRequestsManager;
    /**
     * Source of the stored activities for fetchDbActivities.
     */
    public final DatabaseActivitiesManager databaseActivitiesManager;

    public LatestActivityProvider(LinkdataRepository linkDataRequestsManager,
                                  DatabaseActivitiesManager databaseActivitiesManager) {
        super();
        Intrinsics.checkNotNullParameter(linkDataRequestsManager, "linkDataRequestsManager");
        Intrinsics.checkNotNullParameter(databaseActivitiesManager, "databaseActivitiesManager");
        this.linkDataRequestsManager = linkDataRequestsManager;
        this.databaseActivitiesManager = databaseActivitiesManager;
    }

    /**
     * Fetches the most recent activity, comparing the standard API result with the database one.
     */
    public final Maybe<IActivityLinkdata> fetchLatestActivity(
            boolean includeSport402,
            FilterCriteria filterCriteria
    ) {
        // Both Singles are only assembled here. The two fetches start when the returned Maybe is
        // subscribed, because zip subscribes to each source then.
        Single<Optional<IActivityLinkdata>> stdSingle = fetchStdActivities(includeSport402, filterCriteria);
        Single<Optional<IActivityLinkdata>> dbSingle = fetchDbActivities(includeSport402, filterCriteria);

        Function2 combiner = new StdDbActivityCombiner();
        // zip waits for one value from each side. A remote failure has already become
        // Optional.empty() by this point. An error from the database Single ends the zip and is
        // passed on to the Maybe's subscriber.
        Single zipped = Single.zip(stdSingle, dbSingle, (stdOpt, dbOpt) -> applyZip(combiner, stdOpt, dbOpt));

        Function1 unwrap = new UnwrapOptionalActivityFunction(this);
        // flatMapMaybe turns the chosen Optional into a Maybe that either emits the activity or
        // completes empty.
        Maybe maybe = zipped.flatMapMaybe(optional -> applyUnwrap(unwrap, optional));
        Intrinsics.checkNotNullExpressionValue(maybe, "flatMapMaybe(...)");
        return maybe;
    }

    // Applies the default arguments for every bit set in mask.
    public static Maybe fetchLatestActivityWithDefaults(
            LatestActivityProvider provider,
            boolean includeSport402,
            FilterCriteria filterCriteria,
            int mask,
            Object unused
    ) {
        // Example: mask 3 calls fetchLatestActivity(false, null) whatever was passed, and mask 0
        // keeps both arguments. The unused parameter is never read.
        return provider.fetchLatestActivity((mask & 1) != 0 ? false : includeSport402,
                (mask & 2) != 0 ? null : filterCriteria);
    }

    public static final Optional combineLatest(LatestActivityProvider provider, Optional stdOpt, Optional dbOpt) {
        return provider.pickLatest(stdOpt, dbOpt);
    }

    public static final Maybe unwrapLatest(LatestActivityProvider provider, Optional optional) {
        return provider.unwrapOptionalActivity(optional);
    }

    /**
     * Each apply method below checks that its function is not null, calls it, and casts the result
     * to the type the RxJava operator expects.
     */
    public static final Optional applyZip(Function2 combiner, Object stdOpt, Object dbOpt) {
        Intrinsics.checkNotNullParameter(combiner, "$tmp0");
        return (Optional) combiner.invoke(stdOpt, dbOpt);
    }

    public static final MaybeSource applyUnwrap(Function1 unwrap, Object optional) {
        Intrinsics.checkNotNullParameter(unwrap, "$tmp0");
        return (MaybeSource) unwrap.invoke(optional);
    }

    public static final List applyDbConversion(Function1 dbMapper, Object activities) {
        Intrinsics.checkNotNullParameter(dbMapper, "$tmp0");
        return (List) dbMapper.invoke(activities);
    }

    public static final Optional applyFilterAndPick(Function1 filter, Object activities) {
        Intrinsics.checkNotNullParameter(filter, "$tmp0");
        return (Optional) filter.invoke(activities);
    }

    public static final List applyExcludeSport402(Function1 excludeFilter, Object activities) {
        Intrinsics.checkNotNullParameter(excludeFilter, "$tmp0");
        return (List) excludeFilter.invoke(activities);
    }

    public static final Optional applyFirstOptional(Function1 firstMapper, Object activities) {
        Intrinsics.checkNotNullParameter(firstMapper, "$tmp0");
        return (Optional) firstMapper.invoke(activities);
    }

    /**
     * Any error reaching this step becomes an empty Optional. pickLatest then returns the database
     * result, or empty when that is empty too.
     */
    public static final Optional emptyOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Optional.empty();
    }

    // --- Step 1: Standard API fetch ---

    public final Single<Optional<IActivityLinkdata>> fetchStdActivities(
            boolean includeSport402,
            FilterCriteria filterCriteria
    ) {
        Date date;
        // With no criteria or no effective end, the query date falls back to the current time, new
        // Date().
        if (filterCriteria == null || (date = filterCriteria.getEffectiveEnd()) == null) {
            date = new Date();
        }
        // The request asks for DESC order before the chosen date, and the criteria's sport ids
        // narrow it; without criteria null is passed for them. observeOn moves the following map
        // steps onto the io scheduler.
        Single stdSingle = linkDataRequestsManager.fetchActivitiesByDate(
                        1,
                        date,
                        StdDateOrder.DESC,
                        StdDateQueryType.BEFORE,
                        filterCriteria != null ? filterCriteria.getSportIds() : null
                )
                .observeOn(Schedulers.io());

        Function1 excludeFilter = new ExcludeSport402Filter(includeSport402);
        Single excluded = stdSingle.map(activities -> applyExcludeSport402(excludeFilter, activities));

        Function1 firstMapper = FirstActivityMapper.INSTANCE;
        // Only the first element is kept, in the order the request returned. No matchesDate or
        // matchesSportId check runs on this side; only the request parameters shape the result.
        Single firstSingle = excluded.map(activities -> applyFirstOptional(firstMapper, activities))
                .onErrorReturn(e -> emptyOnError((Throwable) e));
        Intrinsics.checkNotNullExpressionValue(firstSingle, "onErrorReturn(...)");
        return firstSingle;
    }

    // --- Step 2: Database fetch ---

    public final Single<Optional<IActivityLinkdata>> fetchDbActivities(
            boolean includeSport402,
            FilterCriteria filterCriteria
    ) {
        // All stored activities are loaded, and the criteria are applied in memory by
        // ActivityFilterAndSort rather than by the query.
        Single allActivities = databaseActivitiesManager.getAllActivities();
        Function1 dbMapper = DbActivitiesToLinkdata.INSTANCE;
        Single dbSingle = allActivities.map(activities -> applyDbConversion(dbMapper, activities))
                .observeOn(Schedulers.io());

        // Uses the same includeSport402 and filterCriteria values as the remote branch.
        Function1 filter = new ActivityFilterAndSort(includeSport402, filterCriteria);
        Single filtered = dbSingle.map(activities -> applyFilterAndPick(filter, activities));
        Intrinsics.checkNotNullExpressionValue(filtered, "map(...)");
        return filtered;
    }

    // --- Step 3: Compare std vs db, pick latest ---

    private final class StdDbActivityCombiner
            extends Lambda<Optional<IActivityLinkdata>>
            implements Function2<Optional<IActivityLinkdata>, Optional<IActivityLinkdata>, Optional<IActivityLinkdata>> {

        /**
         * As an inner class, it captures the enclosing provider, whose pickLatest decides the
         * result through combineLatest.
         */
        StdDbActivityCombiner() {
            super(2);
        }

        @Override
        public final Optional<IActivityLinkdata> invoke(Optional<IActivityLinkdata> stdOpt,
                                                        Optional<IActivityLinkdata> dbOpt) {
            Intrinsics.checkNotNullParameter(stdOpt, "stdActivityOptional");
            Intrinsics.checkNotNullParameter(dbOpt, "dbActivityOptional");
            return combineLatest(LatestActivityProvider.this, stdOpt, dbOpt);
        }
    }

    // Returns the present activity that started later; on equal start dates the database one wins.
    public final Optional<IActivityLinkdata> pickLatest(
            Optional<IActivityLinkdata> stdOpt,
            Optional<IActivityLinkdata> dbOpt
    ) {
        boolean stdPresent = stdOpt.isPresent();
        boolean dbPresent = dbOpt.isPresent();
        // When both are empty, stdOpt is returned, which is itself empty.
        if (stdPresent || dbPresent) {
            if (!stdPresent) return dbOpt;
            if (!dbPresent) return stdOpt;

            Object stdActivity = stdOpt.get();
            Intrinsics.checkNotNullExpressionValue(stdActivity, "get(...)");
            Object dbActivity = dbOpt.get();
            Intrinsics.checkNotNullExpressionValue(dbActivity, "get(...)");

            Date stdStart = ((IActivityLinkdata) stdActivity).getStartDate();
            Date dbStart = ((IActivityLinkdata) dbActivity).getStartDate();
            // Example: a remote start of 10:00 and a stored start of 09:00 returns stdOpt. With
            // both at 10:00, after is false and dbOpt is returned.
            if (stdStart.after(dbStart)) return stdOpt;
            return dbOpt;
        }
        return stdOpt;
    }

    public final Maybe<IActivityLinkdata> unwrapOptionalActivity(Optional<IActivityLinkdata> optional) {
        // fromCallable defers the unwrap until subscription. A null return makes the Maybe
        // complete without emitting a value.
        Maybe maybe = Maybe.fromCallable(() -> unwrapOrNull(optional));
        Intrinsics.checkNotNullExpressionValue(maybe, "fromCallable(...)");
        return maybe;
    }

    public static final IActivityLinkdata unwrapOrNull(Optional optional) {
        Intrinsics.checkNotNullParameter(optional, "$activityOptional");
        return optional.isPresent() ? (IActivityLinkdata) optional.get() : null;
    }
}

/*
 * Builds a seven-day summary as one RxJava chain. getWeeklySummary fetches activities for the
 * range, and an empty list ends the chain as an empty Maybe. countByDate reduces the activities to
 * two per-day maps, toIntegerLists drops the day keys, and computeAverages turns each list into a
 * float average. createSummary then builds an AverageSummary only when both averages exist. The
 * local Lambda classes and the static helpers adapt Kotlin Function1 objects to the RxJava
 * operators and reach the instance's methods and fields.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.ranges.RangesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.SingleSource;
import io.reactivex.MaybeSource;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the linkdata activities of the last seven days and averages, over the days, the daily lowest
 * positive value of summary id 2 and the daily highest positive value of summary id 3.
 */
public final class ActivitySummaryLoader extends BaseUseCase {

    /**
     * Second-stage source: receives the first-stage activity list and the date range, and its
     * result is what the rest of the chain works on.
     */
    public final ActivityRepository synchronizationActivitiesManager;
    /**
     * First-stage source: queried for the date range before the activities manager is asked.
     */
    public final LinkdataRepository linkdataRequestsManager;

    public ActivitySummaryLoader(ActivityRepository synchronizationActivitiesManager, LinkdataRepository linkdataRequestsManager) {
        Intrinsics.checkNotNullParameter(synchronizationActivitiesManager, "synchronizationActivitiesManager");
        Intrinsics.checkNotNullParameter(linkdataRequestsManager, "linkdataRequestsManager");

        this.synchronizationActivitiesManager = synchronizationActivitiesManager;
        this.linkdataRequestsManager = linkdataRequestsManager;
    }

    /**
     * Each list is summed as int and divided as float, so [61, 62] gives 61.5 rather than 61. An
     * empty list yields null instead of dividing by zero. The two lists are averaged independently
     * and may differ in length, since a day can have a value for one id only.
     */
    public final Pair<Float, Float> computeAverages(Pair<? extends List<Integer>, ? extends List<Integer>> values) {
        Intrinsics.checkNotNullParameter(values, "values");

        int sumD = 0;
        for (Object elt : values.getFirst()) {
            sumD += ((Number) elt).intValue();
        }
        int sumE = 0;
        for (Object elt : values.getSecond()) {
            sumE += ((Number) elt).intValue();
        }
        Float avgD = values.getFirst().isEmpty() ? null : (float) sumD / values.getFirst().size();
        Float avgE = values.getSecond().isEmpty() ? null : (float) sumE / values.getSecond().size();
        return new Pair<>(avgD, avgE);
    }

    /**
     * A null from createSummary becomes an empty Maybe, because Maybe.fromCallable completes
     * without a value when the callable returns null.
     */
    public final Maybe<AverageSummary> toSummaryObservable(Pair<Float, Float> values) {
        Intrinsics.checkNotNullParameter(values, "values");
        Maybe<AverageSummary> maybe = Maybe.fromCallable(() -> createSummary(values));
        Intrinsics.checkNotNullExpressionValue(maybe, "fromCallable(...)");
        return maybe;
    }

    /**
     * Averages over up to seven days: the six days before today plus today. A day with no
     * qualifying activity does not count toward either divisor.
     */
    public final Maybe<AverageSummary> getWeeklySummary() {
        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        Date endDate = DateConversions.toEndDate(now);

        // minusDays(6) rather than 7, so today is included in the seven-day window.
        LocalDate minusDays = LocalDate.now().minusDays(6);
        Intrinsics.checkNotNullExpressionValue(minusDays, "minusDays(...)");

        Single<List<IActivityLinkdata>> single = fetchActivities(DateConversions.toStartDate(minusDays), endDate);

        final Function1<List<? extends IActivityLinkdata>, Boolean> nonEmpty = NonEmptyFilter.INSTANCE;
        // Single.filter turns the Single into a Maybe, so an empty activity list completes empty
        // and none of the later steps run.
        Maybe<List<IActivityLinkdata>> filtered = single.filter(o -> applyPredicate(nonEmpty, o));

        // Adapts countByDate to Function1 so it can be passed through mapCounts into Maybe.map.
        final class _b extends Lambda<Pair<? extends Map<String, Integer>, ? extends Map<String, Integer>>> implements Function1<List<? extends IActivityLinkdata>, Pair<? extends Map<String, Integer>, ? extends Map<String, Integer>>> {
            public _b() {
                super(1);
            }

            @Override
            public final Pair<Map<String, Integer>, Map<String, Integer>> invoke(List<? extends IActivityLinkdata> it) {
                Intrinsics.checkNotNullParameter(it, "");
                return countByDate(it);
            }
        }
        Function1<List<? extends IActivityLinkdata>, Pair<? extends Map<String, Integer>, ? extends Map<String, Integer>>> counts = new _b();

        Maybe<Pair<Map<String, Integer>, Map<String, Integer>>> mapped =
                filtered.map(o -> mapCounts(counts, o));

        // Goes through the static convertCounts with the enclosing instance to reach
        // toIntegerLists.
        final class _c extends Lambda<Pair<? extends List<? extends Integer>, ? extends List<? extends Integer>>> implements Function1<Pair<? extends Map<String, Integer>, ? extends Map<String, Integer>>, Pair<? extends List<? extends Integer>, ? extends List<? extends Integer>>> {
            public _c() {
                super(1);
            }

            @Override
            public final Pair<List<Integer>, List<Integer>> invoke(Pair<? extends Map<String, Integer>, ? extends Map<String, Integer>> it) {
                Intrinsics.checkNotNullParameter(it, "");
                return convertCounts(ActivitySummaryLoader.this, it);
            }
        }
        Function1<Pair<? extends Map<String, Integer>, ? extends Map<String, Integer>>, Pair<? extends List<? extends Integer>, ? extends List<? extends Integer>>> toIntLists = new _c();

        Maybe<Pair<List<Integer>, List<Integer>>> intLists =
                mapped.map(o -> mapIntLists(toIntLists, o));

        // The raw invoke(Object) overload casts its argument to Pair and forwards to the typed
        // invoke, which is the method Function1 callers actually reach.
        final class _d extends Lambda implements Function1 {
            public _d() {
                super(1);
            }

            public final Pair<Float, Float> invoke(Pair<? extends List<Integer>, ? extends List<Integer>> it) {
                Intrinsics.checkNotNullParameter(it, "");
                return computeAverages(it);
            }

            @Override
            public Object invoke(Object value) {
                return invoke((Pair) value);
            }
        }
        Function1<Pair<? extends List<Integer>, ? extends List<Integer>>, Pair<Float, Float>> computeAvg = new _d();

        // Maybe.map would fail on a null result; here computeAverages always returns a Pair, and
        // only its elements may be null.
        Maybe<Pair<Float, Float>> averages =
                intLists.map(o -> mapAverages(computeAvg, o));

        // flatMap rather than map, because toSummaryObservable may produce no value and a Maybe
        // can express that.
        final class _e extends Lambda implements Function1 {
            public _e() {
                super(1);
            }

            public final MaybeSource<? extends AverageSummary> invoke(Pair<Float, Float> it) {
                Intrinsics.checkNotNullParameter(it, "");
                return toSummaryObservable(it);
            }

            @Override
            public Object invoke(Object value) {
                return invoke((Pair) value);
            }
        }
        Function1<Pair<Float, Float>, MaybeSource<? extends AverageSummary>> toSummaryFlat = new _e();

        // The returned Maybe emits one AverageSummary, completes empty, or signals an error from
        // any stage (for example a parse failure in countByDate).
        Maybe<AverageSummary> result =
                averages.flatMap(o -> flatMapSummary(toSummaryFlat, o));
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    /**
     * Unwraps the boxed Boolean so the Function1 can serve as Single.filter's predicate.
     */
    private static final boolean applyPredicate(Function1 tmp, Object v) {
        Intrinsics.checkNotNullParameter(tmp, "");
        return ((Boolean) tmp.invoke(v)).booleanValue();
    }

    /**
     * mapCounts, mapIntLists and mapAverages are the same bridge: invoke the Function1 and cast
     * its result to Pair for Maybe.map.
     */
    public static final Pair mapCounts(Function1 tmp, Object v) {
        Intrinsics.checkNotNullParameter(tmp, "");
        return (Pair) tmp.invoke(v);
    }

    public static final Pair mapIntLists(Function1 tmp, Object v) {
        Intrinsics.checkNotNullParameter(tmp, "");
        return (Pair) tmp.invoke(v);
    }

    public static final Pair mapAverages(Function1 tmp, Object v) {
        Intrinsics.checkNotNullParameter(tmp, "");
        return (Pair) tmp.invoke(v);
    }

    public static final MaybeSource flatMapSummary(Function1 tmp, Object v) {
        Intrinsics.checkNotNullParameter(tmp, "");
        return (MaybeSource) tmp.invoke(v);
    }

    /**
     * Static entry so the local class can call the instance's toIntegerLists.
     */
    public static final Pair convertCounts(ActivitySummaryLoader loader, Pair pair) {
        return loader.toIntegerLists(pair);
    }

    /**
     * Casts the Function1 result to SingleSource for Single.flatMap in fetchActivities.
     */
    public static final SingleSource flatMapActivities(Function1 tmp, Object v) {
        Intrinsics.checkNotNullParameter(tmp, "");
        return (SingleSource) tmp.invoke(v);
    }

    /**
     * Field accessor used by the local class in fetchActivities.
     */
    public static final ActivityRepository getActivitiesManager(ActivitySummaryLoader loader) {
        return loader.synchronizationActivitiesManager;
    }

    /**
     * The first pair element feeds AverageSummary's first argument and the second feeds its
     * second, in that order.
     */
    public static final AverageSummary createSummary(Pair values) {
        Intrinsics.checkNotNullParameter(values, "$values");
        Object restingHeartRate = values.getFirst();
        Object averageHeartRate = values.getSecond();
        // Without a day to average there is no summary: the Maybe completes empty, as for no activity.
        return restingHeartRate == null || averageHeartRate == null ? null : new AverageSummary((Float) restingHeartRate, (Float) averageHeartRate);
    }

    /**
     * Only the map values are kept, in the maps' iteration order. HashMap gives no day order, but
     * the averages do not depend on it. A map of {a=55, b=60} becomes [55, 60] in some order.
     */
    public final Pair<List<Integer>, List<Integer>> toIntegerLists(Pair<? extends Map<String, Integer>, ? extends Map<String, Integer>> pair) {
        // MapsKt.toList yields key-value Pairs, so each entry's second element is the day's value.
        Iterable dEntries = MapsKt.toList(pair.getFirst());
        Collection dValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(dEntries, 10));
        for (Pair entry : (Iterable<Pair>) dEntries) {
            int value = ((Number) entry.getSecond()).intValue();
            dValues.add(value);
        }
        List dList = (List) dValues;

        Iterable eEntries = MapsKt.toList(pair.getSecond());
        Collection eValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(eEntries, 10));
        for (Pair entry : (Iterable<Pair>) eEntries) {
            int value = ((Number) entry.getSecond()).intValue();
            eValues.add(value);
        }
        List eList = (List) eValues;

        return new Pair<>(dList, eList);
    }

    /**
     * Chains two requests: the linkdata range query runs first, and its list is passed on with the
     * same start and end.
     */
    public final Single<List<IActivityLinkdata>> fetchActivities(Date start, Date end) {
        Single<List<IActivityLinkdata>> single =
                linkdataRequestsManager.fetchActivitiesBetween(start, end);

        final class _f extends Lambda<SingleSource<? extends List<? extends IActivityLinkdata>>> implements Function1<List<IActivityLinkdata>, SingleSource<? extends List<? extends IActivityLinkdata>>> {
            public _f() {
                super(1);
            }

            @Override
            public final SingleSource<? extends List<IActivityLinkdata>> invoke(List<IActivityLinkdata> activityLinkdatas) {
                Intrinsics.checkNotNullParameter(activityLinkdatas, "activityLinkdatas");
                // The false argument is passed through unchanged to getActivitiesInRange.
                return getActivitiesManager(ActivitySummaryLoader.this)
                        .getActivitiesInRange(activityLinkdatas, start, end, false);
            }
        }
        Function1 fetchFromRange = new _f();

        // Single.flatMap makes the second request start only after the first succeeds; an error
        // from either one ends the Single with that error.
        Single<List<IActivityLinkdata>> result =
                single.flatMap(o -> flatMapActivities(fetchFromRange, o));
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    /**
     * For each day key, keeps the smallest positive id-2 value and the largest positive id-3
     * value. Two activities on one day with id-2 values "60" and "55" and id-3 values "140" and
     * "150" give 55 and 150.
     */
    public final Pair<Map<String, Integer>, Map<String, Integer>> countByDate(List<? extends IActivityLinkdata> activities) {
        Intrinsics.checkNotNullParameter(activities, "activities");

        Map dCount = new HashMap();
        Map eCount = new HashMap();

        // Only ActivityLinkdataJSON elements are counted; other IActivityLinkdata types are
        // skipped.
        Collection filtered = new ArrayList();
        for (Object element : activities) {
            if (element instanceof ActivityLinkdataJSON) {
                filtered.add(element);
            }
        }
        Iterable<ActivityLinkdataJSON> jsonActivities = (ArrayList) filtered;

        for (ActivityLinkdataJSON activity : jsonActivities) {
            // The day key is the start date string with its '-' characters removed, so activities
            // whose strings match after this share one entry.
            String summaryDate = StringsKt.replace(new Regex("").replace(activity.getStartDateString(), ""), "-", "", false);

            Iterable<ValueXML> valueIt = activity.getDataSummary();
            // Indexes the summary values by id. If an id repeats, the later value replaces the
            // earlier one.
            Map valueMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(valueIt, 10)), 16));
            for (ValueXML value : valueIt) {
                valueMap.put(value.getId(), value);
            }

            // A missing id or a null value string is treated as 0 below, and 0 is never recorded.
            ValueXML dVal = (ValueXML) valueMap.get(2);
            ValueXML eVal = (ValueXML) valueMap.get(3);

            int dStart;
            if (dVal != null && dVal.getValue() != null) {
                // A non-numeric string makes parseInt throw NumberFormatException, which the
                // Maybe.map stage delivers as an error.
                dStart = Integer.parseInt(dVal.getValue());
            } else {
                dStart = 0;
            }
            // Zero and negative values are ignored, so they never lower the daily minimum.
            if (dStart > 0) {
                if (!dCount.containsKey(summaryDate)) {
                    dCount.put(summaryDate, dStart);
                } else if (dStart < ((Number) MapsKt.getValue(dCount, summaryDate)).intValue()) {
                    dCount.put(summaryDate, dStart);
                }
            }

            int eStart;
            if (eVal != null && eVal.getValue() != null) {
                eStart = Integer.parseInt(eVal.getValue());
            } else {
                eStart = 0;
            }
            // Mirrors the id-2 block but keeps the larger value, so each id-3 entry holds the
            // day's maximum.
            if (eStart > 0) {
                if (!eCount.containsKey(summaryDate)) {
                    eCount.put(summaryDate, eStart);
                } else if (eStart > ((Number) MapsKt.getValue(eCount, summaryDate)).intValue()) {
                    eCount.put(summaryDate, eStart);
                }
            }
        }

        return new Pair<>(dCount, eCount);
    }
}

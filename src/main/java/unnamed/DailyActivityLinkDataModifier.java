/*
 * Corrects the sport-402 daily activities in an incoming activity list, and the pipeline chosen
 * depends on the device family. modifyForDevice sends ONCOACH900 devices to modifyForOncoach and
 * IDO devices to modifyForIdo; other devices get the list back unchanged. Both pipelines first run
 * mergeWithDatabase, which loads stored activities around each daily activity, merges them and
 * writes summary totals into the daily activity. modifyForOncoach then runs subtractImportedSteps,
 * and modifyForIdo runs subtractOverlap with the day's stored activities. Every step changes the
 * ValueXML objects of the daily activities in place, and each pipeline returns the same list
 * object it was given.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import io.reactivex.CompletableSource;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import io.reactivex.Completable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Adjusts daily activity LinkData (sport 402) using the other activities of the same day,
 * with a strategy that depends on the family of the device.
 */
public final class DailyActivityLinkDataModifier {
    /**
     * The manager is the only state of this class and serves every database query in the
     * pipelines.
     */
    public DailyActivityLinkDataModifier(DatabaseActivitiesManager databaseActivitiesManager) {
        Intrinsics.checkNotNullParameter(databaseActivitiesManager, "databaseActivitiesManager");
        activitiesManager = databaseActivitiesManager;
    }

    /**
     * Builds one Completable per daily activity and emits the input list once all of them finish.
     * The list object is returned as given, so callers see the changes that SumSummaryTotals made
     * to the daily activities' summaries.
     */
    public final Single<List<IActivityLinkdata>> mergeWithDatabase(ConfigDeviceModel configDeviceModel, final List<? extends IActivityLinkdata> list) {
        Intrinsics.checkNotNullParameter(configDeviceModel, "configDevice");
        Intrinsics.checkNotNullParameter(list, "activities");
        // Activities are split on getSportId, the activity's own sport id. modifyForIdo's first
        // filter reads the header's sport id instead.
        List dailyActivities = new ArrayList();
        List otherActivities = new ArrayList();
        for (Object element : list) {
            if (((IActivityLinkdata) element).getSportId() == 402) {
                dailyActivities.add(element);
                continue;
            }
            otherActivities.add(element);
        }
        // The stream emits the sport-402 activities in input order. If there are none, the
        // Completable finishes at once and the list comes back untouched.
        Observable dailyObservable = Observable.fromIterable(new Pair<>(dailyActivities, otherActivities).getFirst());

        // Merges a daily activity with the stored activities around it, then refreshes its summary totals
        final class MergeDailyWithDatabase extends Lambda<CompletableSource> implements Function1<IActivityLinkdata, CompletableSource> {
            public MergeDailyWithDatabase() {
                super(1);
            }

            /**
             * These static helpers let the Rx lambdas below call a Function1 and cast its untyped
             * result to the type each operator expects.
             */
            public static final SingleSource applyLoadFullActivities(Function1 function1, Object value) {
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (SingleSource) function1.invoke(value);
            }

            private static final List applyConvertActivities(Function1 function1, Object value) {
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List) function1.invoke(value);
            }

            public static final SingleSource applyMergeRealmActivities(Function1 function1, Object value) {
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (SingleSource) function1.invoke(value);
            }

            public static final SingleSource applyToMeasures(Function1 function1, Object value) {
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (SingleSource) function1.invoke(value);
            }

            public static final SingleSource applyLogMeasures(Function1 function1, Object value) {
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (SingleSource) function1.invoke(value);
            }

            public static final CompletableSource applySumTotals(Function1 function1, Object value) {
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (CompletableSource) function1.invoke(value);
            }

            public static final CompletableSource applyErrorHandler(Function1 function1, Object value) {
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (CompletableSource) function1.invoke(value);
            }

            /**
             * The steps run in a fixed order: query the three-day window, load full activities,
             * convert them to LinkData, merge with the incoming list, convert to measure entries,
             * log, and write totals. Each step needs the previous step's output.
             */
            @Override
            public final CompletableSource invoke(IActivityLinkdata daily) {
                Intrinsics.checkNotNullParameter(daily, "daily");
                // The days before and after the day (their nights can run into it), as
                // SleepDataHelper groups them around the day.
                Date startDate = CalendarPeriods.previousDay(CalendarPeriods.truncateToDay(daily.getStartDate()));
                Date endDate = CalendarPeriods.nextDay(CalendarPeriods.truncateToDay(daily.getStartDate()));
                // The window runs from the previous day to the next day. The boolean passed here
                // is false, while modifyForIdo passes true.
                Single single = DailyActivityLinkDataModifier.this.getActivitiesManager().getActivitiesInIntervalOrDefault(startDate, endDate, false);

                Function1 loadFullActivities = new SaveDbActivities(DailyActivityLinkDataModifier.this);
                Single listSingle = single.flatMap(value -> applyLoadFullActivities(loadFullActivities, value));

                Function1 dbActivitiesConverter = DbActivitiesConverter.INSTANCE;
                Single linkdataSingle = listSingle.map(value -> applyConvertActivities(dbActivitiesConverter, value));

                // MergeRealmActivities gets the whole incoming list and both window bounds, so it
                // can pick the activities that start exactly at each bound.
                Function1 mergeRealmActivities = new MergeRealmActivities(list, DailyActivityLinkDataModifier.this, configDeviceModel, startDate, endDate, daily);
                Single mergedRealmActivities = linkdataSingle.flatMap(value -> applyMergeRealmActivities(mergeRealmActivities, value));

                // ToDkActivities groups the merged activities relative to this daily activity's
                // start date.
                Function1 completeDays = new ToDkActivities(daily);
                Single measuresSingle = mergedRealmActivities.flatMap(value -> applyToMeasures(completeDays, value));

                Function1 logDkActivities = LogDkActivities.INSTANCE;
                Single loggedMeasuresSingle = measuresSingle.flatMap(value -> applyLogMeasures(logDkActivities, value));

                // SumSummaryTotals writes into the daily's getDataSummary list directly, and this
                // Completable carries no value onward.
                Function1 completableSourceFunction = new SumSummaryTotals(daily, DailyActivityLinkDataModifier.this);
                Completable completable = loggedMeasuresSingle.flatMapCompletable(value -> applySumTotals(completableSourceFunction, value));

                Function1 throwableCompletableSourceFunction = NoSuchElementHandler.INSTANCE;
                // A NoSuchElementException anywhere in this daily's chain ends it as a success and
                // leaves its summary as it was. Any other error fails the whole mergeWithDatabase
                // Single.
                return completable.onErrorResumeNext(error -> applyErrorHandler(throwableCompletableSourceFunction, error));
            }
        }
        Function1 mergeFct = new MergeDailyWithDatabase();
        // flatMapCompletable subscribes to every daily chain. andThen emits the original list only
        // after all of them complete, so a failing chain prevents the emission.
        Single dailyActivityInJsonSingle = dailyObservable.flatMapCompletable(value -> applyMergeWithDatabase(mergeFct, value)).andThen(Single.just(list));
        Intrinsics.checkNotNullExpressionValue(dailyActivityInJsonSingle, "andThen(...)");
        return dailyActivityInJsonSingle;
    }

    /**
     * Static bridges let MergeRealmActivities and SumSummaryTotals reach the instance methods
     * mergeLinkdata and setOrRemoveValue.
     */
    public static final IActivityLinkdata mergeForModel(DailyActivityLinkDataModifier modifier, ConfigDeviceModel configDeviceModel, IActivityLinkdata activity1, IActivityLinkdata activity2) {
        return modifier.mergeLinkdata(configDeviceModel, activity1, activity2);
    }

    public static final void setSummaryValue(DailyActivityLinkDataModifier modifier, List<ValueXML> values, int id, ValueXML currentValue, long newValue) {
        modifier.setOrRemoveValue(values, id, currentValue, newValue);
    }

    /**
     * Subtracts distance, energy and steps from each daily activity. The amounts come from
     * same-day activities, drawn both from the incoming list and from the stored sport activities
     * passed in. The objects are changed in place, and the same list is returned.
     */
    public final List<IActivityLinkdata> subtractOverlap(List<? extends IActivityLinkdata> activities, List<? extends IActivityLinkdata> dbSportActivities) {
        Intrinsics.checkNotNullParameter(activities, "activities");
        Intrinsics.checkNotNullParameter(dbSportActivities, "dbSportActivities");
        List dailyActivities = new ArrayList();
        List otherActivities = new ArrayList();
        for (Object element : activities) {
            IActivityLinkdata activity = (IActivityLinkdata) element;
            if (activity.getSportId() == 402) {
                dailyActivities.add(element);
            } else {
                otherActivities.add(element);
            }
        }
        Pair pair = new Pair<>(dailyActivities, otherActivities);
        List<? extends IActivityLinkdata> daily5List = (List) pair.getFirst();
        // The pool of candidate activities is the non-daily incoming activities followed by every
        // stored sport activity, in that order.
        List daysList = CollectionsKt.flatten((Iterable) CollectionsKt.listOf(new List[]{(List) pair.getSecond(), dbSportActivities}));
        for (IActivityLinkdata daily5 : daily5List) {
            Date dateStart = daily5.getStartDate();
            // A fresh formatter is made for each daily activity. Only the formatted date strings
            // are compared, so activities match on calendar date as this formatter renders it, not
            // on time of day.
            DateFormat isoDateFormat = DateFormatUtils.isoDateFormat();
            List dayActivitiesList = new ArrayList();
            for (Object element : daysList) {
                IActivityLinkdata activity = (IActivityLinkdata) element;
                if (Intrinsics.areEqual(isoDateFormat.format(dateStart), isoDateFormat.format(activity.getStartDate()))) {
                    dayActivitiesList.add(element);
                }
            }
            // Keyed by the offset in seconds between the daily activity start and each activity start
            Map<Long, Object> dayActivitiesMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(dayActivitiesList, 10)), 16));
            for (Object dayActivity : dayActivitiesList) {
                IActivityLinkdata activity = (IActivityLinkdata) dayActivity;
                // For example, a daily starting at 00:00 and an activity starting at 10:00 give
                // the key 36000. When two activities start in the same second, the later one
                // replaces the earlier one here, so only one of them is subtracted.
                dayActivitiesMap.put(Long.valueOf((activity.getStartDate().getTime() - dateStart.getTime()) / 1000), dayActivity);
            }
            int totalDistance = 0;
            int totalEnergy = 0;
            int totalSteps = 0;
            for (Map.Entry<Long, Object> entry : dayActivitiesMap.entrySet()) {
                long overlapSeconds = ((Number) entry.getKey()).longValue();
                IActivityLinkdata activity = (IActivityLinkdata) entry.getValue();
                // Distance is parsed as a float and then truncated, so "1234.7" counts as 1234. A
                // missing value counts as 0.
                int distance = ((Number) findValueOrDefault(activity, 5, false, ToFloatParser.INSTANCE, 0)).intValue();
                int energy = ((Number) findValueOrDefault(activity, 23, false, ToIntParser.INSTANCE, 0)).intValue();
                // Steps come from the last datastream measure for imported activities and from the
                // summary for other LinkData types. Any other type gives 0.
                int steps = ((Number) findValueOrDefault(activity, 29, true, ToIntParserAlt.INSTANCE, 0)).intValue();
                List laterMeasures = new ArrayList();
                for (Object element : daily5.getDatastream()) {
                    // Only measures at or after the activity's start offset are reduced. Given a
                    // negative offset (an activity starting before the daily), every measure
                    // qualifies.
                    if (((MeasureXML) element).getElapsedTime() >= overlapSeconds) {
                        laterMeasures.add(element);
                    }
                }
                List laterValues = new ArrayList();
                for (Object measure : laterMeasures) {
                    CollectionsKt.addAll(laterValues, ((MeasureXML) measure).getValues());
                }
                for (Object element : laterValues) {
                    ValueXML value = (ValueXML) element;
                    if (value.getId() == 29 && value.getValue() != null) {
                        String valueString = value.getValue();
                        Intrinsics.checkNotNull(valueString);
                        // Each overlapping activity reduces these measure values on its own. A
                        // measure lying after two activities is therefore reduced by the steps of
                        // both.
                        value.setValue(String.valueOf(Integer.parseInt(valueString) - steps));
                    }
                }
                totalDistance += distance;
                totalEnergy += energy;
                totalSteps += steps;
            }
            // Summary values 5, 23 and 29 lose the totals but stay at 0 or above. For example,
            // 8000 steps minus 3000 gives "5000", while 2000 minus 3000 gives "0".
            for (ValueXML summaryValue : daily5.getDataSummary()) {
                String s;
                if (summaryValue.getValue() != null) {
                    switch (summaryValue.getId()) {
                        case 5:
                            s = summaryValue.getValue();
                            Intrinsics.checkNotNull(s);
                            summaryValue.setValue(String.valueOf(RangesKt.coerceAtLeast(Integer.parseInt(s) - totalDistance, 0)));
                            break;
                        case 23:
                            s = summaryValue.getValue();
                            Intrinsics.checkNotNull(s);
                            summaryValue.setValue(String.valueOf(RangesKt.coerceAtLeast(Integer.parseInt(s) - totalEnergy, 0)));
                            break;
                        case 29:
                            s = summaryValue.getValue();
                            Intrinsics.checkNotNull(s);
                            summaryValue.setValue(String.valueOf(RangesKt.coerceAtLeast(Integer.parseInt(s) - totalSteps, 0)));
                            break;
                    }
                }
            }
        }
        // The list returned is the same object that came in, including its non-daily entries.
        return (List<IActivityLinkdata>) activities;
    }

    /**
     * Removes from each daily activity's summary step count the steps of incoming activities that
     * fall on the same date. Stored activities are not consulted, and the list comes back changed
     * in place.
     */
    public final List<IActivityLinkdata> subtractImportedSteps(List<? extends IActivityLinkdata> list) {
        Intrinsics.checkNotNullParameter(list, "activities");
        List dailyActivities = new ArrayList();
        List otherActivities = new ArrayList();
        for (Object element : list) {
            IActivityLinkdata activity = (IActivityLinkdata) element;
            if (activity.getSportId() == 402) {
                dailyActivities.add(element);
            } else {
                otherActivities.add(element);
            }
        }
        Pair pair = new Pair<>(dailyActivities, otherActivities);
        List<? extends IActivityLinkdata> daily5List = (List) pair.getFirst();
        List otherActivitiesList = (List) pair.getSecond();
        for (IActivityLinkdata daily5 : daily5List) {
            Date dateStart = daily5.getStartDate();
            DateFormat isoDateFormat = DateFormatUtils.isoDateFormat();
            List dayActivitiesList = new ArrayList();
            // The activity is matched against daily5's own start date, formatted again for each
            // candidate.
            for (Object element : otherActivitiesList) {
                IActivityLinkdata activity = (IActivityLinkdata) element;
                if (Intrinsics.areEqual(isoDateFormat.format(daily5.getStartDate()), isoDateFormat.format(activity.getStartDate()))) {
                    dayActivitiesList.add(element);
                }
            }
            List stepsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dayActivitiesList, 10));
            for (IActivityLinkdata activity : (List<IActivityLinkdata>) dayActivitiesList) {
                // The ActivityImportLinkdataJSON check comes first. Such an activity therefore
                // always takes the last step measure of its datastream, even if it also matches
                // the second check.
                stepsList.add(activity instanceof ActivityImportLinkdataJSON ? getStepsFromMeasures(activity.getDatastream()) : activity instanceof ActivityLinkdataJSON ? getStepsValue(activity.getDataSummary()) : 0);
            }
            int totalSteps = 0;
            for (Number num : (List<Number>) stepsList) {
                totalSteps += num.intValue();
            }
            Logger.debug("DailyActivityLinkDataModifier", "Steps to remove from daily activity : " + totalSteps);
            Object match = null;
            // Only the first summary value with id 29 is changed. If the summary has no such
            // value, or its value is null, the daily is left as it is.
            Iterator it = daily5.getDataSummary().iterator();
            while (true) {
                if (it.hasNext()) {
                    Object element = it.next();
                    ValueXML activity = (ValueXML) element;
                    if (activity.getId() == 29) {
                        match = element;
                        break;
                    }
                } else {
                    break;
                }
            }
            ValueXML summarySession = (ValueXML) match;
            if (summarySession != null && summarySession.getValue() != null) {
                String valueString = summarySession.getValue();
                Intrinsics.checkNotNull(valueString);
                // For example, a summary of "9000" and same-day activities with 2500 and 1500
                // steps give "5000". Integer.parseInt throws if the stored text is not an integer.
                summarySession.setValue(String.valueOf(Integer.parseInt(valueString) - totalSteps));
            }
        }
        return (List<IActivityLinkdata>) list;
    }

    /**
     * A null device type, a null family, or a family other than the two mapped ones all fall
     * through. The input is then returned unchanged, wrapped in a Single.
     */
    public final Single<List<IActivityLinkdata>> modifyForDevice(List<? extends IActivityLinkdata> activities, SdkDeviceType sdkDeviceType) {
        Intrinsics.checkNotNullParameter(activities, "activities");
        if (sdkDeviceType != null) {
            SdkFamilyDeviceType family = sdkDeviceType.getFamily();
            // The WhenMappings table turns the enum ordinal into a case number. A null family
            // becomes -1, and a family missing from the table reads 0; both go to the default
            // branch.
            switch (family == null ? -1 : WhenMappings.$SwitchMap$dec$geo$sdk$sdklayer$devices$SdkFamilyDeviceType[family.ordinal()]) {
                case 1:
                    return modifyForOncoach(activities);
                case 2:
                    return modifyForIdo(activities);
                default:
                    Logger.debug("DailyActivityLinkDataModifier", "OTHER");
                    break;
            }
        }
        Single just = Single.just(activities);
        Intrinsics.checkNotNullExpressionValue(just, "just(...)");
        return just;
    }

    /**
     * Collects, for each daily activity, the stored activities from its start to the end of its
     * day. It keeps only those that are not sport 402 and flattens them into one list. It then
     * merges the dailies with the database and subtracts that stored list from them.
     */
    public final Single<List<IActivityLinkdata>> modifyForIdo(final List<? extends IActivityLinkdata> list) {
        Intrinsics.checkNotNullParameter(list, "activities");
        Observable activitiesValue = Observable.fromIterable(list);
        Function1 sport402Filter = Sport402Filter.INSTANCE;
        // This filter reads the sport id from the header, unlike the getSportId split used in
        // mergeWithDatabase.
        Observable dailyActivities = activitiesValue.filter(value -> applySport402Filter(sport402Filter, value));

        final class LoadDayActivities extends Lambda<SingleSource<? extends List<IDatabaseActivityLinkdata>>>
                implements Function1<IActivityLinkdata, SingleSource<? extends List<IDatabaseActivityLinkdata>>> {
            public LoadDayActivities() {
                super(1);
            }

            @Override
            public final SingleSource<? extends List<IDatabaseActivityLinkdata>> invoke(IActivityLinkdata daily) {
                Intrinsics.checkNotNullParameter(daily, "daily");
                // The query runs from the daily's exact start time, not from midnight, so stored
                // activities that start earlier that day are left out. This call passes true,
                // while mergeWithDatabase passes false.
                return DailyActivityLinkDataModifier.this.getActivitiesManager().getActivitiesInIntervalOrDefault(daily.getStartDate(), DateConversions.toEndDate(DateConversions.toLocalDate(daily.getStartDate())), true);
            }
        }
        Function1 loadDayActivities = new LoadDayActivities();
        // flatMapSingle runs one database query per daily activity and merges the resulting lists
        // into one stream.
        Observable dbActivities = dailyActivities.flatMapSingle(value -> applyLoadDayActivities(loadDayActivities, value));
        // The stored lists are mapped whole (DbToLinkdataMapper maps one activity).
        Observable linkdataLists = dbActivities.map(value -> ActivityDatabaseMapper.INSTANCE.toActivityLinkdataList((List) value));
        Function1 nonSport402Filter = NonSport402Filter.INSTANCE;
        // toList collects one filtered list per daily activity. With no daily activities it emits
        // an empty list, and the later steps still run with no stored activities.
        Single linkdataListsSingle = linkdataLists.map(value -> applyNonSport402Filter(nonSport402Filter, value)).toList();
        Function1 listFlattener = ListFlattener.INSTANCE;
        Single dbSportActivitiesSingle = linkdataListsSingle.map(value -> applyFlatten(listFlattener, value));

        final class CombineWithDbActivities extends Lambda<SingleSource<? extends List<? extends IActivityLinkdata>>>
                implements Function1<List<? extends IActivityLinkdata>, SingleSource<? extends List<? extends IActivityLinkdata>>> {
            public CombineWithDbActivities() {
                super(1);
            }

            public static final List applyCombine(Function1 function1, Object value) {
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List) function1.invoke(value);
            }

            public static final List applyReturnList(Function1 function1, Object value) {
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List) function1.invoke(value);
            }

            @Override
            public final SingleSource<? extends List<IActivityLinkdata>> invoke(List<? extends IActivityLinkdata> dbSportActivities) {
                Intrinsics.checkNotNullParameter(dbSportActivities, "dbSportActivities");
                Single<List<IActivityLinkdata>> mergedActivities = DailyActivityLinkDataModifier.this.mergeWithDatabase(ConfigDeviceModel.IDO_ID205L, list);
                Function1 combineActivities = new CombineActivities(DailyActivityLinkDataModifier.this, list, dbSportActivities);
                Single combinedActivities = mergedActivities.map(value -> applyCombine(combineActivities, value));
                Function1 returnList = new ReturnListProvider(list);
                // Both maps discard the values they are given and return the captured list, which
                // is the list modifyForIdo received.
                return combinedActivities.map(value -> applyReturnList(returnList, value));
            }
        }
        Function1 combineWithDbActivities = new CombineWithDbActivities();
        Single dbSavedIdoActivitiesSingle = dbSportActivitiesSingle.flatMap(value -> applyCombineWithDb(combineWithDbActivities, value));
        Intrinsics.checkNotNullExpressionValue(dbSavedIdoActivitiesSingle, "flatMap(...)");
        return dbSavedIdoActivitiesSingle;
    }

    /**
     * Runs mergeWithDatabase with the ONCOACH900 model, then subtracts the steps of same-day
     * imported activities from each daily activity.
     */
    public final Single<List<IActivityLinkdata>> modifyForOncoach(final List<? extends IActivityLinkdata> list) {
        Intrinsics.checkNotNullParameter(list, "activities");
        Single<List<IActivityLinkdata>> activitiesSingle = mergeWithDatabase(ConfigDeviceModel.ONCOACH900, list);

        final class SubtractImportedStepsFunction extends Lambda<SingleSource<? extends List<? extends IActivityLinkdata>>>
                implements Function1<List<? extends IActivityLinkdata>, SingleSource<? extends List<? extends IActivityLinkdata>>> {
            public SubtractImportedStepsFunction() {
                super(1);
            }

            @Override
            public final SingleSource<? extends List<IActivityLinkdata>> invoke(List<? extends IActivityLinkdata> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The emitted value is ignored. subtractImportedSteps runs on the captured list,
                // which is the same object that mergeWithDatabase emits.
                return Single.just(DailyActivityLinkDataModifier.this.subtractImportedSteps(list));
            }
        }
        Function1 subtractImportedStepsFct = new SubtractImportedStepsFunction();
        Single activitiesWithoutImportedSteps = activitiesSingle.flatMap(value -> applySubtractImportedSteps(subtractImportedStepsFct, value));
        Intrinsics.checkNotNullExpressionValue(activitiesWithoutImportedSteps, "flatMap(...)");
        return activitiesWithoutImportedSteps;
    }

    /**
     * Both present gives the merger's result. Only one present gives that one. Both null gives
     * null, and ToDkActivities later drops that null with filterNotNull.
     */
    public final IActivityLinkdata mergeLinkdata(ConfigDeviceModel configDeviceModel, IActivityLinkdata activity1, IActivityLinkdata activity2) {
        if (activity1 == null || activity2 == null) {
            if (activity1 != null) {
                activity2 = activity1;
            }
        } else {
            activity2 = ActivityMerger.mergeActivities(configDeviceModel, activity1, activity2, new UserMeasures());
        }
        return activity2;
    }

    /**
     * Reads the first summary value with id 29 as an integer. A missing entry or a null value
     * gives 0, and text that is not an integer makes Integer.parseInt throw.
     */
    public final int getStepsValue(List<ValueXML> list) {
        Intrinsics.checkNotNullParameter(list, "values");
        Object match = null;
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                ValueXML activity = (ValueXML) element;
                if (activity.getId() == 29) {
                    match = element;
                    break;
                }
            } else {
                break;
            }
        }
        final ValueXML summarySession = (ValueXML) match;
        Integer valueInt = null;
        if (summarySession != null) {
            String valueString = summarySession.getValue();
            if (valueString != null) {
                valueInt = Integer.parseInt(valueString);
            }
        }
        if (valueInt == null) {
            return 0;
        }
        return valueInt.intValue();
    }

    /**
     * First collects every measure that carries a value with id 29, then reads that value from the
     * last such measure. For example, if measures hold 100, none and 350 steps, the result is 350.
     * With no such measure the result is 0.
     */
    public final int getStepsFromMeasures(List<MeasureXML> list) {
        Intrinsics.checkNotNullParameter(list, "measures");
        List stepMeasures = new ArrayList();
        for (MeasureXML measure : list) {
            Object stepValue = null;
            Iterator<ValueXML> valueIterator = measure.getValues().iterator();
            while (valueIterator.hasNext()) {
                ValueXML value = valueIterator.next();
                if (value.getId() == 29) {
                    stepValue = value;
                    break;
                }
            }
            if (stepValue != null) {
                stepMeasures.add(measure);
            }
        }
        MeasureXML lastMeasure = (MeasureXML) CollectionsKt.lastOrNull(stepMeasures);
        Integer valueInt = null;
        if (lastMeasure != null) {
            List<ValueXML> values = lastMeasure.getValues();
            if (values != null) {
                Object match = null;
                for (ValueXML value : values) {
                    if (value.getId() == 29) {
                        match = value;
                        break;
                    }
                }
                final ValueXML summarySession = (ValueXML) match;
                if (summarySession != null) {
                    String valueString = summarySession.getValue();
                    if (valueString != null) {
                        valueInt = Integer.parseInt(valueString);
                    }
                }
            }
        }
        if (valueInt == null) {
            return 0;
        }
        return valueInt.intValue();
    }

    /**
     * Looks up value id in either the datastream or the summary, transforms its text, and falls
     * back to defaultValue whenever the value is missing, null, or transformed to null. Exceptions
     * from transform, such as parse failures, are not caught.
     */
    public final <T> T findValueOrDefault(IActivityLinkdata activityLinkdata, int id, boolean fromDatastream, Function1<? super String, ? extends T> transform, T defaultValue) {
        Intrinsics.checkNotNullParameter(activityLinkdata, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        boolean isImport = activityLinkdata instanceof ActivityImportLinkdataJSON;
        Object found = null;
        Object result;
        // The datastream is read only when both hold: the activity is an
        // ActivityImportLinkdataJSON and fromDatastream is true. An imported activity with
        // fromDatastream false reads its summary instead.
        if (isImport && fromDatastream) {
            // Last measure of the datastream that holds the value
            List<MeasureXML> datastream = activityLinkdata.getDatastream();
            ListIterator<MeasureXML> li = datastream.listIterator(datastream.size());
            MeasureXML measureXml;
            ValueXML measureValue;
            do {
                if (!li.hasPrevious()) {
                    measureXml = null;
                    break;
                }
                measureXml = li.previous();
                Iterator<ValueXML> it = measureXml.getValues().iterator();
                do {
                    if (!it.hasNext()) {
                        measureValue = null;
                        break;
                    }
                    measureValue = it.next();
                } while (measureValue.getId() != id);
            } while (measureValue == null);
            List<ValueXML> values;
            // The backward scan stops at the latest measure holding the id, and measureXml is null
            // if no measure has it. The id is then looked up again in that measure's values to get
            // the ValueXML itself.
            if (measureXml == null || (values = measureXml.getValues()) == null) {
                return defaultValue;
            }
            for (Object elementv : values) {
                if (((ValueXML) elementv).getId() == id) {
                    found = elementv;
                    break;
                }
            }
            ValueXML fin = (ValueXML) found;
            String valueString;
            if (fin == null || (valueString = fin.getValue()) == null) {
                return defaultValue;
            }
            result = transform.invoke(valueString);
            if (result == null) {
                return defaultValue;
            }
        } else {
            // Only the two JSON LinkData types have their summary read. Any other implementation
            // gets defaultValue without being inspected.
            if (!(activityLinkdata instanceof ActivityLinkdataJSON) && !isImport) {
                return defaultValue;
            }
            for (ValueXML v2 : activityLinkdata.getDataSummary()) {
                if (v2.getId() == id) {
                    found = v2;
                    break;
                }
            }
            ValueXML summaryValue = (ValueXML) found;
            if (summaryValue == null) {
                return defaultValue;
            }
            String valueString = summaryValue.getValue();
            if (valueString == null) {
                return defaultValue;
            }
            result = transform.invoke(valueString);
            if (result == null) {
                return defaultValue;
            }
        }
        return (T) result;
    }

    /**
     * With an existing entry and a positive value, the text is replaced, for example 120 gives
     * "120". With an existing entry and a value of 0 or below, the entry is removed. With no entry
     * and a positive value, a new ValueXML is appended. With no entry and a non-positive value,
     * nothing changes.
     */
    public final void setOrRemoveValue(List<ValueXML> list, int id, ValueXML currentValue, long newValue) {
        if (currentValue != null && newValue > 0) {
            currentValue.setValue(String.valueOf(newValue));
        } else if (currentValue != null) {
            list.remove(currentValue);
        } else if (newValue > 0) {
            list.add(new ValueXML(id, String.valueOf(newValue)));
        }
    }

    public final DatabaseActivitiesManager getActivitiesManager() {
        return activitiesManager;
    }

    /**
     * Set once in the constructor. The lambdas reach it through getActivitiesManager.
     */
    public final DatabaseActivitiesManager activitiesManager;

    /**
     * These helpers adapt each Function1 to the Rx operator it is passed to and cast the untyped
     * result.
     */
    public static final CompletableSource applyMergeWithDatabase(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (CompletableSource) function1.invoke(value);
    }

    public static final boolean applySport402Filter(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Boolean) function1.invoke(value);
    }

    public static final SingleSource applyLoadDayActivities(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(value);
    }

    public static final List applyDbConversion(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (List) function1.invoke(value);
    }

    public static final List applyNonSport402Filter(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (List) function1.invoke(value);
    }

    public static final List applyFlatten(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (List) function1.invoke(value);
    }

    public static final SingleSource applyCombineWithDb(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(value);
    }

    public static final SingleSource applySubtractImportedSteps(Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(value);
    }

    /**
     * Maps SdkFamilyDeviceType ordinals to the case numbers that modifyForDevice switches on.
     * Entries not set here stay 0.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$dec$geo$sdk$sdklayer$devices$SdkFamilyDeviceType;

        static {
            int[] mapping = new int[SdkFamilyDeviceType.values().length];
            try {
                mapping[SdkFamilyDeviceType.ONCOACH900.ordinal()] = 1;
            } catch (NoSuchFieldError e1) {}
            try {
                mapping[SdkFamilyDeviceType.IDO.ordinal()] = 2;
            } catch (NoSuchFieldError e1) {}
            $SwitchMap$dec$geo$sdk$sdklayer$devices$SdkFamilyDeviceType = mapping;
        }
    }

    /**
     * The companion object declares no members.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

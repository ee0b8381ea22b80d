/*
 * Reads integer metrics from an activity's data summary, which is a list of ValueXML entries keyed
 * by numeric id, and sorts or prunes activity lists and measure streams. Each lookup takes the
 * first entry with the wanted id and runs Integer.parseInt on its value. getDataSummaryValue and
 * the getters built on it return 0 when an entry is missing or unparsable. getAverageHeartrate,
 * getCalories and getSwolf return -1 when the entry is missing and let NumberFormatException
 * escape. The sort methods reorder the caller's list in place, while the delete methods pass a new
 * RealmList to setDatastream.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import io.realm.RealmList;
import unnamed.MeasureRecord;
import unnamed.SpeedCalculator;

public final class ActivityXMLMethods {
    public static final ActivityXMLMethods INSTANCE = new ActivityXMLMethods();

    private ActivityXMLMethods() {
    }

    /**
     * Computes speed from the id 5 and id 24 entries through SpeedCalculator.calculate. It falls
     * back to a stored id 9 entry only when either of those is missing, and returns 0 when all
     * three are missing. All three lookups run before the branch. For example, with no id 24 entry
     * and an id 9 value of "12", the result is 12 even if an id 5 entry exists.
     */
    public static final int getActivityAverageSpeed(List<ValueXML> dataSummary) {
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");

        ActivityXMLMethods$getActivityAverageSpeed$distance$1 function = ActivityXMLMethods$getActivityAverageSpeed$distance$1.INSTANCE;
        Optional<ValueXML> distance = dataSummary.stream()
                .filter(it -> (boolean) function.invoke(it))
                .findFirst();

        ActivityXMLMethods$getActivityAverageSpeed$duration$1 functionDuration = ActivityXMLMethods$getActivityAverageSpeed$duration$1.INSTANCE;
        Optional<ValueXML> duration = dataSummary.stream()
                .filter(it -> (boolean) functionDuration.invoke(it))
                .findFirst();

        ActivityXMLMethods$getActivityAverageSpeed$avgSpeed$1 functionAvgSpeed = ActivityXMLMethods$getActivityAverageSpeed$avgSpeed$1.INSTANCE;
        Optional<ValueXML> avgSpeed = dataSummary.stream()
                .filter(it -> (boolean) functionAvgSpeed.invoke(it))
                .findFirst();

        int avgSpeedValue;

        if (distance.isPresent() && duration.isPresent()) {
            // Unlike the duration, a null distance string gets no default: Integer.parseInt(null)
            // throws NumberFormatException, which propagates to the caller.
            int distanceValue = Integer.parseInt(distance.get().getValue());
            String durationValue = duration.get().getValue();
            // A null duration string becomes 0, so SpeedCalculator.calculate must cope with a zero
            // divisor. A non-numeric string here throws NumberFormatException, which this method
            // never catches.
            int durationValueNumber = durationValue != null ? Integer.parseInt(durationValue) : 0;
            avgSpeedValue = SpeedCalculator.calculate(distanceValue, durationValueNumber);
        } else if (avgSpeed.isPresent()) {
            avgSpeedValue = Integer.parseInt(avgSpeed.get().getValue());
        } else {
            avgSpeedValue = 0;
        }

        return avgSpeedValue;
    }

    /**
     * This and the other single-id getters differ only in the id they pass to getDataSummaryValue:
     * 198 here, 5 for distance, 24 for duration, 197 and 404 for the other sleep getters, and 23
     * and 29 for the last two instance getters. A returned 0 can mean a real zero, a missing entry
     * or bad text.
     */
    public static final int getActivityDeepSleepDuration(List<ValueXML> dataSummary) {
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");

        return INSTANCE.getDataSummaryValue(dataSummary, 198);
    }

    public static final int getActivityDistance(List<ValueXML> dataSummary) {
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");

        return INSTANCE.getDataSummaryValue(dataSummary, 5);
    }

    public static final int getActivityDuration(List<ValueXML> dataSummary) {
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");

        return INSTANCE.getDataSummaryValue(dataSummary, 24);
    }

    public static final int getActivityLightSleepDuration(List<ValueXML> dataSummary){
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");

        return INSTANCE.getDataSummaryValue(dataSummary, 197);
    }

    public static final int getActivityRemSleepDuration(List<ValueXML> dataSummary){
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");

        return INSTANCE.getDataSummaryValue(dataSummary, 404);
    }

    /**
     * A present entry whose value is null or non-numeric throws NumberFormatException instead of
     * falling back to -1.
     */
    public static final int getAverageHeartrate(List<ValueXML> dataSummary) {
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");

        ActivityXMLMethods$getAverageHeartrate$avgHR$1 function = ActivityXMLMethods$getAverageHeartrate$avgHR$1.INSTANCE;
        Optional<ValueXML> avgHR = dataSummary.stream()
                .filter(it -> (boolean) function.invoke(it))
                .findFirst();

        int avgHRValue = -1;

        if (avgHR.isPresent()) {
            avgHRValue = Integer.parseInt(avgHR.get().getValue());
        }

        return avgHRValue;
    }

    /**
     * This reads the same id 23 as getActivityCaloriesBurnt but handles failure differently. It
     * returns -1 when the entry is absent and throws on bad text, while that method returns 0 in
     * both cases.
     */
    public static final int getCalories(List<ValueXML> dataSummary) {
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");

        ActivityXMLMethods$getCalories$calories$1 function = ActivityXMLMethods$getCalories$calories$1.INSTANCE;
        Optional<ValueXML> calories = dataSummary.stream()
                .filter(it -> (boolean) function.invoke(it))
                .findFirst();

        int caloriesValue = -1;

        if (calories.isPresent()) {
            caloriesValue = Integer.parseInt(calories.get().getValue());
        }

        return caloriesValue;
    }

    /**
     * Returns the value of the first entry whose id equals valueType. It returns 0 when there is
     * no such entry or when Integer.parseInt throws NumberFormatException.
     */
    private final int getDataSummaryValue(List<ValueXML> dataSummary, int valueType) {
        int limit = 0;

        try {
            // orElse(null) lets a missing entry skip the parse. A present entry with a null value
            // reaches Integer.parseInt(null), whose NumberFormatException is caught, so the method
            // returns 0.
            ValueXML media = dataSummary.stream()
                    .filter(it -> it.getId() == valueType)
                    .findFirst()
                    .orElse(null);

            if (media != null) {
                limit = Integer.parseInt(media.getValue());
            }
        } catch (NumberFormatException e) {
            return limit;
        }

        return limit;
    }

    /**
     * Same pattern as getAverageHeartrate, using id 346.
     */
    public static final int getSwolf(List<ValueXML> dataSummary) {
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");

        ActivityXMLMethods$getSwolf$swolf$1 function = ActivityXMLMethods$getSwolf$swolf$1.INSTANCE;
        Optional<ValueXML> swolf = dataSummary.stream()
                .filter(value -> (boolean) function.invoke(value))
                .findFirst();

        int swolfValue = -1;

        if (swolf.isPresent()) {
            swolfValue = Integer.parseInt(swolf.get().getValue());
        }

        return swolfValue;
    }

    /**
     * Sorts the caller's list in place, so the list must be modifiable and every getStartDate must
     * be non-null. Lists with 0 or 1 element skip the sort.
     */
    public static final void sortActivitiesDescDate(List<IActivityLinkdata> activities) {
        Intrinsics.checkNotNullParameter(activities, "activities");

        if (activities.size() > 1) {
            ActivityXMLMethods$sortActivitiesDescDate$1 function = ActivityXMLMethods$sortActivitiesDescDate$1.INSTANCE;
            CollectionsKt.sortWith(
                    activities,
                    (a, b) -> function.invoke(a, b)
            );
        }
    }

    /**
     * Sorts in place by ascending elapsed time. Collections.sort is stable, so measures that share
     * an elapsed time keep their relative order.
     */
    public static final void sortActivityMeasures(List<MeasureXML> measures) {
        Intrinsics.checkNotNullParameter(measures, "measures");

        if (measures.size() > 1) {
            ActivityXMLMethods$sortActivityMeasures$1 function = ActivityXMLMethods$sortActivityMeasures$1.INSTANCE;
            Collections.sort(measures, Comparator.comparingLong(it -> function.invoke(it)));
        }
    }

    /**
     * Keeps only the measures outside the closed range getStartTime() to getEndTime(), so measures at both ends are
     * removed too. The datastream is replaced with a new list rather than modified in place.
     */
    public final void deleteMeasureIfMatching(IActivityLinkdata activityLinkdata, MeasureRecord periodToDelete) {
        Intrinsics.checkNotNullParameter(activityLinkdata, "activityLinkdata");
        Intrinsics.checkNotNullParameter(periodToDelete, "periodToDelete");

        RealmList<MeasureXML> newListMeasures = new RealmList<>();

        for (MeasureXML measure : activityLinkdata.getDatastream()) {
            // With a start of 10 and an end of 20, measures at 9 and 21 are kept and those at 10,
            // 15 and 20 are dropped. If the start is greater than the end, every measure passes
            // one side of the test and nothing is removed.
            if (measure.getElapsedTime() < periodToDelete.getStartTime() || measure.getElapsedTime() > periodToDelete.getEndTime()) {
                newListMeasures.add(measure);
            }
        }

        activityLinkdata.setDatastream(newListMeasures);
    }

    /**
     * Drops only the measures whose elapsed time equals an entry in the list. For elapsed times 0,
     * 5 and 10 and a list holding 5, the stream becomes 0 and 10. An empty list still swaps in a
     * new copy.
     */
    public final void deleteMeasuresIfMatching(IActivityLinkdata activityLinkdata, List<Long> periodsElapsedTimeToDelete) {
        Intrinsics.checkNotNullParameter(activityLinkdata, "activityLinkdata");
        Intrinsics.checkNotNullParameter(periodsElapsedTimeToDelete, "periodsElapsedTimeToDelete");

        RealmList<MeasureXML> newListMeasures = new RealmList<>();

        for (MeasureXML measure : activityLinkdata.getDatastream()) {
            if (!periodsElapsedTimeToDelete.contains(measure.getElapsedTime())) {
                newListMeasures.add(measure);
            }
        }

        activityLinkdata.setDatastream(newListMeasures);
    }

    public final int getActivityCaloriesBurnt(List<ValueXML> dataSummary) {
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");

        return getDataSummaryValue(dataSummary, 23);
    }

    public final int getActivityStepsNumber(List<ValueXML> dataSummary) {
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");

        return getDataSummaryValue(dataSummary, 29);
    }
}

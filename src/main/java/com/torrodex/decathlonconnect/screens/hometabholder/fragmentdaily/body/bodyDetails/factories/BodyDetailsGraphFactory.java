package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.factories;

import kotlin.Pair;

import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.BodyChartData;
import unnamed.BodyChartPoint;
import kotlin.collections.CollectionsKt;
import unnamed.DateFormatUtils;
import unnamed.DateUtils;

/**
 * Class used to store functions applied only on details data lists
 * */
public final class BodyDetailsGraphFactory extends BodyGraphDataFactory {
    public BodyDetailsGraphFactory(int maximalPointsNumber, int maximalLabelsNumber){
        super(maximalPointsNumber, maximalLabelsNumber);
    }

    /**
     * Details data has no day offset, so every measure is treated as falling on the start day.
     */
    @Override
    public int daysBetween(Date startDate, Date dataDate){
        return 0;
    }

    @Override
    public int computeOffset(int daysBetween, Date baseDate){
        return 12;
    }

    @Override
    public void addMeasurePoints(BodyChartData graphData,
                          List<UserMeasureJSON> measures, Date startDate, int measureType){
        DateFormat ISOformatter = DateFormatUtils.isoOffsetFormat();
        LinkedHashMap<Integer, List<UserMeasureJSON>> pointsPerDay = new LinkedHashMap<>();

        // Select only the measures of wanted type, remove DUPLICATED DATES, and normalize
        List<UserMeasureJSON> measuresOfType = new ArrayList<>();
        for (UserMeasureJSON userMeasureJSON : measures) {
            if (userMeasureJSON.getDatatypeId() == measureType)
                measuresOfType.add(userMeasureJSON);
        }
        List<UserMeasureJSON> withoutDuplicated = new ArrayList<>();
        List<UserMeasureJSON> computedMis = new ArrayList<>(measuresOfType.size());
        try {
            for (UserMeasureJSON measure : measuresOfType) {
                // Uniqueness is checked against the measures of this type only, so only a later
                // same-day measure of the same type drops the measure.
                if (isUniqueDate(measuresOfType, measure))
                    withoutDuplicated.add(measure);
            }
            for (UserMeasureJSON userMesureJSON : withoutDuplicated) {
                computedMis.add(normalizeDate(userMesureJSON));
            }
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }

        // We sort the data msrs by day to average them on the graph
        // For this we fill a list with the MEASURE SEGMENTED PER DAY (each List of measurePoints corresponds to one day
        // of measurements)
        // First we store the measures PER DAY in a structure

        for (UserMeasureJSON measure: computedMis) {
            try {
                // Measures are grouped by day key; LinkedHashMap keeps first-seen order, which the
                // later sort replaces.
                Integer measureDay = DateUtils.dayKey(ISOformatter.parse(measure.getDate()));
                if (!pointsPerDay.containsKey(measureDay))
                    pointsPerDay.put(DateUtils.dayKey(ISOformatter.parse(measure.getDate())), new ArrayList<>());

                pointsPerDay.get(measureDay).add(measure);
            } catch (ParseException e) {
                // The parse failure leaves the method unchecked, so the override keeps the parent
                // signature without a throws clause.
                throw sneakyThrow(e);
            }
        }

        // Then Averaged data points are stored to get stored value calculated on average

        List<Pair<Integer, Float>> averagePerDatesMeasure = new ArrayList<>();
        for (Map.Entry<Integer, List<UserMeasureJSON>> measuresOfDay : pointsPerDay.entrySet()) {
            float sum = 0;
            for (UserMeasureJSON measure : measuresOfDay.getValue()) {
                // Values are summed with their decimals, so 70.6 and 71.6 on one day
                // average to 71.1.
                sum += measure.getValue();
            }
            // Never divides by zero, because a day key exists only once a measure has been added
            // to its list.
            float average = sum / measuresOfDay.getValue().size();
            averagePerDatesMeasure.add(new Pair<>(measuresOfDay.getKey(), average));
        }

        // The LineGraph starts at position 1, not at position 0, so we add 1 for each day
        List<Pair<Integer, Float>> sortedDatesMeasure = CollectionsKt.sortedWith(averagePerDatesMeasure, new ByKeyComparator<Integer>());
        for (Pair<Integer, Float> pair : sortedDatesMeasure) {
            Date date = DateUtils.addDaysTo(startDate, pair.getFirst(), Locale.getDefault());
            // The X value is the day key plus 1, so day key 0 is drawn at X = 1.
            graphData.getData().add(new BodyChartPoint((float) pair.getFirst() + 1,
                            (float) pair.getSecond(),
                            false,
                            ISOformatter.format(date))
            );
        }
    }

    @Override
    public void addEarliestPoint(BodyChartData graphData, List<UserMeasureJSON> measures, Date startDate, int measureType) throws ParseException {
        float earliestDatapoint;
        float average;
        UserMeasureJSON earliestPoint;

        // With no measures there is nothing to average, and the size-based division below would
        // give NaN.
        if (measures.isEmpty())
            return;

        // The point to add on the LineGraph has as value the sum of the measures of wanted type divided by the
        // number of measures of wanted type.
        // The X value is set with the number of days between the start date and the earliest measure
        earliestDatapoint = 0;
        int earliestCount = 0;
        for (UserMeasureJSON userMeasureJSON : measures) {
            if (userMeasureJSON.getDatatypeId() == measureType) {
                earliestDatapoint += userMeasureJSON.getValue();
                earliestCount++;
            }
        }
        // The sum and the count both cover only the wanted type, so 2 matching measures of 60
        // among 4 give 60.
        average = earliestDatapoint / (float) earliestCount;

        // Missing dates compare as empty strings
        earliestPoint = null;
        String earliestDate = null;
        for (UserMeasureJSON userMeasureJSON : measures) {
            if (userMeasureJSON.getDatatypeId() != measureType)
                continue;
            String date = userMeasureJSON.getDate() != null ? userMeasureJSON.getDate() : "";
            // Dates are compared as strings, which gives chronological order only for same-length
            // ISO text; a missing date sorts earliest.
            if (earliestPoint == null || earliestDate.compareTo(date) > 0) {
                earliestPoint = userMeasureJSON;
                earliestDate = date;
            }
        }
        if (earliestPoint != null) {
            // Appended at the end of the points, after the per-day points.
            graphData.getData().add(graphData.getData().size(),
                    new BodyChartPoint(DateUtils.fractionalDaysBetween(startDate, factoryProvider.getDateFormat().parse(earliestPoint.getDate() != null ? earliestPoint.getDate() : "")),
                            average,
                            true,
                            factoryProvider.getDateFormat().format(startDate))
            );
        }
    }

    @Override
    public void addLatestPoint(BodyChartData graphData, List<UserMeasureJSON> measures, Date startDate, int measureType) throws ParseException {
        float latestToDatapoint;
        float average;
        UserMeasureJSON latestToPoint;

        if (measures.isEmpty()) {
            return;
        }

        // The point to add on the LineGraph has as value the sum of the measures of wanted type divided by the
        // number of measures of wanted type.
        // The X value is set with the negated number of days between the start date and the latest measure
        latestToDatapoint = 0;
        int latestCount = 0;
        for (UserMeasureJSON userMeasureJSON : measures) {
            if (userMeasureJSON.getDatatypeId() == measureType) {
                latestToDatapoint += userMeasureJSON.getValue();
                latestCount++;
            }
        }
        // Same average as in addEarliestPoint: the sum over matching measures is divided by
        // the count of matching measures.
        average = latestToDatapoint / (float) latestCount;

        // Missing dates compare as empty strings
        latestToPoint = null;
        String latestDate = null;
        for (UserMeasureJSON userMeasureJSON : measures) {
            if (userMeasureJSON.getDatatypeId() != measureType)
                continue;
            String date = userMeasureJSON.getDate() != null ? userMeasureJSON.getDate() : "";
            // A missing date becomes "", which sorts below any real date, so it is picked only if
            // no other date of the type exists.
            if (latestToPoint == null || latestDate.compareTo(date) < 0) {
                latestToPoint = userMeasureJSON;
                latestDate = date;
            }
        }
        if (latestToPoint != null) {
            // Inserted at index 0 with a negated day count, so it is drawn before the per-day
            // points.
            graphData.getData().add(0,
                    new BodyChartPoint(-DateUtils.fractionalDaysBetween(startDate, factoryProvider.getDateFormat().parse(latestToPoint.getDate() != null ? latestToPoint.getDate() : "")),
                            average,
                            true,
                            factoryProvider.getDateFormat().format(startDate))
            );
        }
    }

    @Override
    public void applyLabels(BodyChartData graphData, String[] labels, int period) {
        int i = 0;
        for (String label: labels){
            // Labels are keyed from 1, matching the per-day points, which also start at X = 1;
            // period is not used.
            graphData.getXLabelsMap().put(++i, label);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception is thrown without being
        // declared; the return type only lets callers write throw.
        throw (T) thrown;
    }
}

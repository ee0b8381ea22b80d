/*
 * Builds chart data for body measures. Measures are filtered by datatype, reduced to one per day,
 * and turned into BodyChartPoint values whose X is a day offset from a start date. The values are
 * then converted, given a padded Y range and sorted by X. Subclasses supply the max X, the day
 * counting and the X labels, and FactoryProvider picks a subclass from an int kind. Several steps
 * change their inputs in place: normalizeDate rewrites a measure's date string, and the conversion
 * methods overwrite point values.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.factories;

import kotlin.Pair;

import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BodyChartData;
import unnamed.BodyChartPoint;
import unnamed.BodyCompositionGraphDataFactory;
import unnamed.BodyMeasurements;
import unnamed.DateConversions;
import unnamed.DateFormatUtils;
import unnamed.DateUtils;
import unnamed.UnitFormatter;

/**
 * Abstract base that turns user measures into BodyChartData
 * (unit conversion, earliest/latest points, value ranges).
 */
public abstract class BodyGraphDataFactory {

    /**
     * Factory kind chosen in FactoryProvider.createFactory; the methods below take their own type
     * parameter, which shadows this field.
     */
    public final int type;
    /**
     * Divided by 100 in convertToBmi, so 180 becomes 1.8 before squaring.
     */
    public final int height;

    public BodyGraphDataFactory(int type, int height) {
        this.type = type;
        this.height = height;
    }

    /**
     * Type 181 is divided by 1000 and, only for unit 1, then passed through the weight-unit
     * formatter. Type 22 gets only the unit step, type 596943 is turned into BMI from the factory
     * height, and other types are left as they are. Each branch overwrites Y in place, so a second
     * call on the same data converts again.
     */
    public final void applyConversion(BodyChartData graphData, int type, int unit) {
        switch (type) {
            case 181:
                convertToKilograms(graphData);
                if (unit == 1) convertUnits(graphData);
                break;
            case 22:
                if (unit == 1) convertUnits(graphData);
                break;
            case 596943:
                convertToBmi(graphData);
                break;
            default:
                // nothing
        }
    }

    public final void convertToBmi(BodyChartData graphData) {
        // Example: height 180 gives 1.8, so a Y of 81000 becomes 81000 / 3.24 / 1000 = 25.0.
        double heightMeters = (double) height / 100.0F;
        for (BodyChartPoint dataPoint : graphData.getData()) {
            float bmi = (float) (dataPoint.getY() / Math.pow(heightMeters, 2) / 1000);
            dataPoint.setValue(bmi);
        }
    }

    /**
     * Always passes unit code 1 to applyWeightUnit, whatever unit applyConversion received;
     * applyConversion only reaches this when its unit is 1.
     */
    public final void convertUnits(BodyChartData graphData) {
        for (BodyChartPoint dataPoint : graphData.getData()) {
            // Call this only after convertToKilograms when the values are in grams.
            dataPoint.setValue(UnitFormatter.getInstance().applyWeightUnit(dataPoint.getY(), 1));
        }
    }

    public final void convertToKilograms(BodyChartData graphData) {
        for (BodyChartPoint dataPoint : graphData.getData()) {
            // Float division, so 72500 becomes 72.5.
            dataPoint.setValue(dataPoint.getY() / 1000);
        }
    }

    /**
     * Returns false only when measures holds an entry on the same calendar day with a strictly
     * later timestamp, so the last measure of each day passes. For example, of 08:00 and 19:00 on
     * one day only 19:00 passes. Equal timestamps do not count, so the measure itself and exact
     * duplicates all pass. A null parse result is replaced by the current time, and a parse
     * failure throws ParseException.
     */
    public final boolean isUniqueDate(List<UserMeasureJSON> measures, UserMeasureJSON userMeasureJSON)
            throws ParseException {
        boolean containsSameDay = false;
        for (UserMeasureJSON item : measures) {
            Date itemDate = DateFormatUtils.isoOffsetFormat().parse(userMeasureJSON.getDate());
            Date date = itemDate != null ? itemDate : new Date();
            Date parsedOtherDate = DateFormatUtils.isoOffsetFormat().parse(item.getDate());
            Date otherDate = parsedOtherDate != null ? parsedOtherDate : new Date();
            if (DateConversions.isSameDay(date, otherDate)) {
                if (date.compareTo(otherDate) < 0) {
                    containsSameDay = true;
                    break;
                }
            }
        }
        return !containsSameDay;
    }

    /**
     * Mutates and returns the same object: the date string is moved to the start of its local day
     * and written back in the same ISO-offset format, so the caller's lists see the change. A null
     * parse result leaves the date untouched.
     */
    public final UserMeasureJSON normalizeDate(UserMeasureJSON measure) throws ParseException {
        DateFormat format = DateFormatUtils.isoOffsetFormat();
        Date date = format.parse(measure.getDate());
        if (date != null) {

            // Set at start of day
            Date normalized = DateConversions.toStartDate(DateConversions.toLocalDate(date));
            measure.setDate(format.format(normalized));
        }
        return measure;
    }

    /**
     * Computes the average of given measures per type and returns them as BodyMeasurements.
     */
    public final BodyMeasurements averageByType(List<UserMeasureJSON> measures) {
        // LinkedHashMap keeps datatype ids in first-seen order. Every group holds at least one
        // measure, so the division by size never divides by zero.
        List<Pair<Integer, Float>> averages = new ArrayList<Pair<Integer, Float>>();

        // Group measures by datatype ID
        Map<Integer, List<UserMeasureJSON>> groups = new LinkedHashMap<Integer, List<UserMeasureJSON>>();

        for (UserMeasureJSON measure : measures) {
            Integer dataTypeId = measure.getDatatypeId();
            List<UserMeasureJSON> list = groups.get(dataTypeId);
            if (list == null) {
                list = new ArrayList<UserMeasureJSON>();
                groups.put(dataTypeId, list);
            }
            list.add(measure);
        }

        // Compute average for each data type
        for (Map.Entry<Integer, List<UserMeasureJSON>> e : groups.entrySet()) {
            double sum = 0.0d;
            for (UserMeasureJSON m : e.getValue()) {
                sum += m.getValue();
            }
            // Example: values 70.0 and 71.0 give 70.5.
            float avg = (float) (sum / e.getValue().size());
            averages.add(new Pair<Integer, Float>(e.getKey(), avg));
        }
        BodyMeasurements bodyMeasureSummary = new BodyMeasurements();
        for (Pair<Integer, Float> item : averages) {
            switch (item.getFirst()) {
                case 182:
                    bodyMeasureSummary.setFat(item.getSecond());
                    break;
                case 184:
                    bodyMeasureSummary.setMuscle(item.getSecond());
                    break;
                case 185:
                    bodyMeasureSummary.setBone(item.getSecond());
                    break;
                case 22:
                    // The average is truncated to an int before scaling, so 70.7 gives 70000, not
                    // 70700.
                    bodyMeasureSummary.setWeight(item.getSecond().intValue() * 1000);
                    break;
                case 181:
                    // Truncated without scaling, so 70700.4 gives 70700. If both 22 and 181 are
                    // present, whichever id was first seen later in measures sets weight last and
                    // wins. Ids not listed here are ignored.
                    bodyMeasureSummary.setWeight(item.getSecond().intValue());
                    break;
                case 186:
                    bodyMeasureSummary.setWater(item.getSecond());
                    break;
            }
        }
        return bodyMeasureSummary;
    }

    /**
     * Filters by type, keeps the last measure per day, moves each kept date to the start of its
     * day (mutating the measure), then appends one point per measure. Points are not sorted here.
     * A ParseException is rethrown through sneakyThrow, so it escapes unchecked even though this
     * method declares no throws clause.
     */
    public void addMeasurePoints(BodyChartData graphData,
                                 List<UserMeasureJSON> measures,
                                 Date startDate,
                                 int type) {
        try {
            // Filter by requested type
            List<UserMeasureJSON> measuresOfType = new ArrayList<UserMeasureJSON>();
            for (UserMeasureJSON m : measures) if (m.getDatatypeId() == type) measuresOfType.add(m);

            // Keep the last measure of each day
            List<UserMeasureJSON> uniqueDates = new ArrayList<UserMeasureJSON>();
            // Checks against the filtered list, so only a later same-day measure of the same type
            // drops this one.
            for (UserMeasureJSON m : measuresOfType) if (isUniqueDate(measuresOfType, m)) uniqueDates.add(m);

            List<UserMeasureJSON> normalizedDates = new ArrayList<UserMeasureJSON>();
            for (UserMeasureJSON m : uniqueDates) {
                normalizedDates.add(normalizeDate(m));
            }

            // Add points for each measure
            for (UserMeasureJSON measure : normalizedDates) {
                if (measure.getDate() != null) {
                    Date measureDate = DateFormatUtils.isoOffsetFormat().parse(measure.getDate());
                    if (measureDate != null) {
                        // The offset is shifted by one, so a daysBetween result of 0 gives X 1 and
                        // 6 gives X 7.
                        float startDay = daysBetween(startDate, measureDate) + 1;
                        BodyChartPoint graphPoint =
                                new BodyChartPoint(startDay, measure.getValue(), false, measure.getDate());
                        graphData.getData().add(graphPoint);
                    }
                }
            }
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }

    }

    /**
     * Appends a point built from the earliest measure of the given type, labelled with the start date.
     */
    public void addEarliestPoint(BodyChartData graphData,
                                 List<UserMeasureJSON> measures,
                                 Date startDate,
                                 int type) throws ParseException {

        // Filter by type
        List<UserMeasureJSON> measuresOfType = new ArrayList<UserMeasureJSON>();
        // Only measures whose datatype id equals type take part; with none, no point is added.
        for (UserMeasureJSON m : measures) if (m.getDatatypeId() == type) measuresOfType.add(m);

        // Get earliest measure by date string
        UserMeasureJSON earliest = null;
        {
            UserMeasureJSON best = null;
            String bestDate = null;
            for (UserMeasureJSON m : measuresOfType) {
                // Dates are compared as strings, which matches time order only while all strings
                // share one ISO layout and offset. A null date counts as the empty string and so
                // ranks earliest.
                String d = m.getDate() != null ? m.getDate() : "";
                if (best == null) {
                    best = m;
                    bestDate = d;
                } else {
                    // Strict comparison keeps the first of several equal dates.
                    if (bestDate.compareTo(d) > 0) {
                        best = m;
                        bestDate = d;
                    }
                }
            }
            earliest = best;
        }

        if (earliest != null) {
            // The point is flagged true and labelled with startDate rather than the measure's own
            // date. A null date reaches parse as the empty string and throws ParseException.
            float dayDifference = DateUtils.fractionalDaysBetween(
                    startDate,
                    dateFormat.parse(earliest.getDate() != null ? earliest.getDate() : "")
            );
            BodyChartPoint graphPoint =
                    new BodyChartPoint(dayDifference, earliest.getValue(), true, dateFormat.format(startDate));
            List<BodyChartPoint> pts = graphData.getData();
            // Appends at the end; position does not matter once sortPoints orders by X.
            pts.add(pts.size(), graphPoint);
        }
    }

    /**
     * Prepends a point built from the latest measure of the given type, labelled with the start date.
     */
    public void addLatestPoint(BodyChartData graphData,
                               List<UserMeasureJSON> measures,
                               Date startDate,
                               int type) throws ParseException {

        // Filter by type
        List<UserMeasureJSON> measuresOfType = new ArrayList<UserMeasureJSON>();
        for (UserMeasureJSON m : measures) if (m.getDatatypeId() == type) measuresOfType.add(m);

        // Get latest measure by date string
        UserMeasureJSON latest = null;
        {
            UserMeasureJSON best = null;
            String bestDate = null;
            for (UserMeasureJSON m : measuresOfType) {
                // The same string ordering as addEarliestPoint, reversed. A null date, read as the
                // empty string, can only win when every date is null.
                String d = m.getDate() != null ? m.getDate() : "";
                if (best == null) {
                    best = m;
                    bestDate = d;
                } else {
                    // Strict comparison keeps the first of several equal dates.
                    if (bestDate.compareTo(d) < 0) {
                        best = m;
                        bestDate = d;
                    }
                }
            }
            latest = best;
        }

        if (latest != null) {
            // The distance is negated, so if fractionalDaysBetween returns 2.5 the point sits at X
            // -2.5.
            float dayDifference = -DateUtils.fractionalDaysBetween(
                    startDate,
                    dateFormat.parse(latest.getDate() != null ? latest.getDate() : "")
            );
            BodyChartPoint graphPoint =
                    new BodyChartPoint(dayDifference, latest.getValue(), true, dateFormat.format(startDate));
            // Inserted at index 0, ahead of every point already in the list.
            graphData.getData().add(0, graphPoint);
        }
    }

    /**
     * Example: Y values from 70.2 to 74.8 give minY rint(70.1) - 5 = 65 and maxY rint(74.9) + 5 =
     * 80. Empty data uses 0 for both, giving a range of 0 to 5.
     */
    public final void updateRange(BodyChartData graphData) {
        // Compute rounded min/max with padding
        BodyChartPoint maxP = null;
        for (BodyChartPoint p : graphData.getData()) {
            if (maxP == null) {
                maxP = p;
            } else {
                if (Float.compare(maxP.getY(), p.getY()) < 0) {
                    maxP = p;
                }
            }
        }
        float maxValue = maxP != null ? maxP.getY() : 0f;
        BodyChartPoint minP = null;
        for (BodyChartPoint p : graphData.getData()) {
            if (minP == null) {
                minP = p;
            } else {
                if (Float.compare(minP.getY(), p.getY()) > 0) {
                    minP = p;
                }
            }
        }
        float minValue = minP != null ? minP.getY() : 0f;
        graphData.setMinY(roundDown(minValue - 0.1F));
        graphData.setMaxY(roundUp(maxValue + 0.1F));
    }

    /**
     * Math.rint rounds halves to the even neighbour, so 2.5 gives 2 + 5 = 7. Negative results
     * clamp to 0.
     */
    public final float roundUp(float num) {
        float up = (float) Math.rint(num) + 5;
        return up >= 0 ? up : 0;
    }

    public final float roundDown(float num) {
        // Clamped at 0, so 3.0 gives 0 rather than -2.
        float down = (float) Math.rint(num) - 5;
        return down >= 0 ? down : 0;
    }

    public final void applyPeriod(BodyChartData graphData, Date date, int type) {
        // The max X comes from the subclass; PeriodGraphDataFactory returns the week of the year.
        graphData.setMaxX(computeOffset(type, date));
    }

    /**
     * Sorts the points by ascending offset.
     */
    public final void sortPoints(BodyChartData graphData) {
        List<BodyChartPoint> points = graphData.getData();
        // Lists of zero or one point are left as they are. Otherwise the list returned by getData
        // is sorted in place, and equal X values keep their order.
        if (points.size() > 1) {
            Collections.sort(points, new GraphPointComparator());
        }
    }

    /**
     * Result becomes maxX in applyPeriod.
     */
    public abstract int computeOffset(int type, Date date);

    /**
     * Used by addMeasurePoints, which adds 1 to the result to get a point's X.
     */
    public abstract int daysBetween(Date start, Date dataDate);

    /**
     * Fills the X-axis labels; PeriodGraphDataFactory ignores the labels and type it is given.
     */
    public abstract void applyLabels(BodyChartData graphData, String[] labels, int type);

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    public static final class FactoryProvider {
        /**
         * Kinds 0, 1 and 2 map to the three subclasses.
         */
        public final BodyGraphDataFactory createFactory(int type, int height) {
            switch (type) {
                case 0: {
                    return new BodyDetailsGraphFactory(type, height);
                }
                case 1: {
                    return new PeriodGraphDataFactory(type, height);
                }
                case 2: {
                    return new BodyCompositionGraphDataFactory(type, height);
                }
                default: {
                    // BodyGraphFactoryException is a checked Exception, yet it leaves this method
                    // undeclared through sneakyThrow.
                    throw sneakyThrow(new BodyGraphFactoryException());
                }
            }
        }

        public final SimpleDateFormat getDateFormat() {
            // Returns the shared static instance that addEarliestPoint and addLatestPoint also
            // use.
            return dateFormat;
        }
    }

    public static final class BodyGraphFactoryException extends Exception {
    }

    public static final FactoryProvider factoryProvider = new FactoryProvider();
    /**
     * One SimpleDateFormat shared by every factory. It keeps parse state, so calls on it must not
     * overlap across threads.
     */
    public static final SimpleDateFormat dateFormat = DateFormatUtils.isoOffsetFormat();

}

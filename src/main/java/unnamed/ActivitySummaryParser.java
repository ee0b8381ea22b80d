/*
 * Converts a linkdata activity from the network layer into an ActivitySummary. toActivity copies
 * the ids, parses the start date with two offset formats, maps the summary values to fields and
 * builds sorted track points from the locations. It then parses the data stream and finally
 * derives the end date from the start plus the duration. parseMeasures walks the sorted measures
 * with running totals and a carried interpolation value, calling computeMeasure for each to get a
 * MeasureRecord of deltas, and hands the records to MeasureSeriesBuilder to form laps. The order
 * matters: the track must be set before the measures are parsed, because computeMeasure reads
 * distances from it by elapsed time.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.LocationXML;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.config.data.SdkSwimmingStroke;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public class ActivitySummaryParser {


    /**
     * Per-measure input to computeMeasure. The totals are running sums of earlier records, and
     * lastDistance carries interpolated distance from one measure to the next.
     */
    public static class MeasureContext {
        /**
         * Neighbours of the measure being computed. previous is null for the first measure and
         * next is null for the last; these select the start time and the distance branch in
         * computeMeasure.
         */
        public final MeasureXML previous;
        public final MeasureXML current;
        public final MeasureXML next;

        /**
         * The only mutable field. parseMeasures seeds it from the previous iteration and reads it
         * back after computeMeasure, which sets it to the interpolated delta or to 0.
         */
        public double lastDistance;
        /**
         * Sum of the distance of all earlier records; it turns the device's cumulative distance
         * into a per-measure delta.
         */
        public final double totalDistance;
        public final double totalEnhancedDistance;
        /**
         * Sum of the earlier records' delta values; computeMeasure counts only the rise above it.
         */
        public final int previousValue;
        /**
         * Seconds added to both ends of each record's interval. It is 0 unless the first measure's
         * time did not match the start clock time.
         */
        public final long startOffset;
        /**
         * Track points keyed by elapsed time. computeMeasure may insert entries, and later
         * measures see them because every context shares this one instance.
         */
        public final TimeIndexedTrack<TrackPoint> track;

        public MeasureContext(MeasureXML previous, MeasureXML current, MeasureXML next,
                       double totalDistance, double totalEnhancedDistance, int previousValue, long startOffset,
                       TimeIndexedTrack<TrackPoint> track) {
            this.lastDistance = 0;
            this.previous = previous;
            this.current = current;
            this.next = next;
            this.totalDistance = totalDistance;
            this.totalEnhancedDistance = totalEnhancedDistance;
            this.previousValue = previousValue;
            this.startOffset = startOffset;
            this.track = track;
        }
    }

    /**
     * Tag used for every log line from this class.
     */
    public static final String TAG = "m8";

    /**
     * Pattern letters ZZZZZ parse an offset written with a colon, such as +02:00, or Z for a zero
     * offset.
     */
    public static final DateTimeFormatter ISO_OFFSET_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

    /**
     * A single Z reads an offset written without the colon, such as +0200; it is used when the
     * colon form fails.
     */
    public static final DateTimeFormatter BASIC_OFFSET_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /**
     * Sets the ids, linkdata and track flag first. The remaining fields come from the summary
     * values, the location track and the data stream, in that order.
     */
    public static ActivitySummary toActivity(IActivityLinkdata activity) {
        ActivitySummary toActivity = new ActivitySummary();
        toActivity.setActivityId(activity.getId());
        toActivity.setSportId(activity.getSportId());
        toActivity.setLinkdata(activity);
        toActivity.setHasTrack(activity.hasTrack());

        // Both formatters read the zone offset but LocalDateTime discards it, so the wall time is
        // read as system-default time. A string that fails both formats is logged and leaves the
        // start date unset.
        try {
            // try to parse with the colon in the timezone offset first,
            // then fall back to the "Basic" format (without the colon)
            LocalDateTime localDateTime = LocalDateTime.parse(activity.getStartDateString(), ISO_OFFSET_FORMATTER);
            toActivity.setStartDate(Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant()));
        } catch (DateTimeParseException e) {
            try {
                LocalDateTime localDateTime = LocalDateTime.parse(activity.getStartDateString(), BASIC_OFFSET_FORMATTER);
                toActivity.setStartDate(Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant()));
            } catch (Exception e2) {
                Logger.logError(TAG, "activityLinkdataToActivityDKTC exception to parse date", e2);
            }

        } catch (Exception e) {
            // A failure of the first attempt that is not a parse error, such as a null date
            // string, skips the fallback and is only logged.
            Logger.logError(TAG, "activityLinkdataToActivityDKTC exception to parse date", e);
        }

        // Runs before the track and stream are parsed. Among other fields it sets the duration,
        // which is read below for the end date.
        applySummaryValues(toActivity, activity.getDataSummary());

        // Points are sorted by elapsed time because parseMeasures indexes the track by time.
        if (!activity.getTrack().isEmpty()) {
            applyLocations(toActivity, activity.getTrack());
            Collections.sort(toActivity.getSegments(), new TrackPoint.ElapsedTimeComparator());
        }

        // Measures are parsed only after locations, since the distance logic reads the segments
        // set above.
        if (activity.getDatastream().size() > 0) {
            parseMeasures(toActivity, activity);
        }

        Date endDate = null;
        Date startDate = toActivity.getStartDate();
        int activityDuration = toActivity.getDuration();
        // With no start date the end date stays null. Otherwise the end date is the start date
        // shifted by getDuration().
        if (startDate != null) {
            // DateUtils returns a new Date, so the start date is not changed; a duration of 3600
            // puts the end one hour after the start.
            endDate = DateUtils.addSeconds(startDate, activityDuration);
        }
        toActivity.setEndDate(endDate);

        return toActivity;
    }

    /**
     * Passes only latitude and longitude to the haversine formula, so elevation plays no part in
     * the distance.
     */
    public static double distanceBetween(TrackPoint a, TrackPoint b) {
        return GeoDistance.haversineDistance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }


    /**
     * Turns the data stream into MeasureRecords, each holding deltas against running totals, and
     * groups them into laps.
     */
    public static void parseMeasures(ActivitySummary activity, IActivityLinkdata linkdata) {
        // Sorted below by ActivityXMLMethods before the loop, so previous and next refer to
        // neighbours in that sorted order.
        List<MeasureXML> measures = linkdata.getDatastream();

        // index track points by elapsedTime so we can get the deltaDistance much easily
        List<TrackPoint> segments = activity.getSegments();
        List<MeasureRecord> records = new ArrayList<>();
        TimeIndexedTrack<TrackPoint> indexedTrack = new TimeIndexedTrack<>();
        // Only slot 0 is used. It holds lastDistance between iterations because each
        // MeasureContext is created fresh.
        double[] temp = new double[5];
        // A null segment list leaves the index empty, which makes computeMeasure keep the device
        // distances.
        if (segments != null) {
            for (TrackPoint point : segments) {
                indexedTrack.put(point.getElapsedTime(), point);
            }
        }

        // Must happen before the loop, since previous, next and the first-measure offset check all
        // depend on the sorted order.
        ActivityXMLMethods.sortActivityMeasures(measures);

        MeasureXML previous = null;
        double totalDistance = 0;
        double totalEnhancedDistance = 0;
        int totalValue = 0;
        long startOffset = 0;

        // parsing measure starTime to seconds
        long measureStartTimeSeconds = linkdata.getStartDate().getTime();
        // parsing measure endTime to seconds offset
        Calendar computedStartTime = Calendar.getInstance();
        computedStartTime.setTime(linkdata.getStartDate());
        // Hour, minute and second of the start in the default time zone, compared below against
        // the first measure's elapsed time.
        int[] measureStartTimeOffset = new int[3];
        measureStartTimeOffset[0] = computedStartTime.get(Calendar.HOUR_OF_DAY);
        measureStartTimeOffset[1] = computedStartTime.get(Calendar.MINUTE);
        measureStartTimeOffset[2] = computedStartTime.get(Calendar.SECOND);


        if (!measures.isEmpty()) {
            for (int i = 0; i < measures.size(); ++i) {
                MeasureXML measure = measures.get(i);
                // next is null for the last measure, which rules out interpolation for it in
                // computeMeasure.
                MeasureXML next = i < measures.size() - 1 ? measures.get(i + 1) : null;

                // When the first measure's elapsed time does not match the activity's clock time
                // (different hour, or 5 or more minutes apart), the start time of day becomes an
                // offset. For example, 08:30:15 gives 8*3600+30*60+15 = 30615 seconds. Sport 402
                // never gets an offset.
                if (i == 0 && activity.getSportId() != 402) {
                    int[] splitTime = DurationParts.toHourMinuteSecond(measure.getElapsedTime());
                    // Only hour and minute are compared, so seconds never trigger an offset; for
                    // example, a start at 08:30 and a first measure at 08:33 differ by 3 minutes
                    // and get no offset.
                    int minutesDiff = Math.abs(measureStartTimeOffset[1] - splitTime[1]);
                    if (measureStartTimeOffset[0] != splitTime[0] || minutesDiff >= 5) {
                        // store startOffset in seconds
                        startOffset = measureStartTimeOffset[0] * 3600 + measureStartTimeOffset[1] * 60 + (long) measureStartTimeOffset[2];
                    }
                }

                // Each context receives the totals accumulated so far, before this measure's
                // record is added to them.
                MeasureContext ctx = new MeasureContext(previous, measure, next,
                        totalDistance, totalEnhancedDistance, totalValue,
                        startOffset, indexedTrack);
                // Interpolated distance left by the previous measure carries into this one and is
                // written back after computeMeasure.
                ctx.lastDistance = temp[0];
                MeasureRecord record = computeMeasure(ctx);
                // Every record gets the same timestamp, the activity start in milliseconds: the
                // night views add each record's end to it; the splits read the records' own ends.
                record.setTimestamp(measureStartTimeSeconds);
                // The record's distance is the device delta when there is no track, and the
                // haversine segment or 0 when there is one. The next measure's device reading is
                // measured against this sum.
                totalDistance += record.getDistance();
                totalEnhancedDistance += record.getDeltaDistance();
                totalValue += record.getDeltaValue();
                temp[0] = ctx.lastDistance;
                records.add(record);
                // previous holds the raw measure, so the next record starts at this measure's
                // unshifted elapsed time.
                previous = measure;
            }
        }

        // All records go to the builder at once after the loop, and the resulting laps are
        // appended to any laps the activity already holds.
        activity.getLaps().addAll(MeasureSeries.MeasureSeriesBuilder.build(records));

        Logger.debug(TAG, "Finished parsing activity. Result: " + activity.toString());
    }

    /**
     * Maps summary value ids to fields. Ids that are not listed are ignored, and a repeated id
     * keeps the last value.
     */
    public static void applySummaryValues(ActivitySummary target, List<ValueXML> values) {
        // A value whose text is not a number makes Double.parseDouble throw, which leaves this
        // method and so toActivity.
        for (ValueXML value : values) {
            // Values written as decimals (the average speed) are cut to their whole part.
            final int vInt = (int) Double.parseDouble(value.getValue());
            // Each id selects one setter. Ids 197 and 103 both write the light sleep value, so
            // whichever comes later in the list wins.
            switch (value.getId()) {
                case 13:
                    target.setAverageStepCadence(vInt);
                    break;
                case 23:
                    target.setCalories(vInt);
                    break;
                case 24:
                    target.setDuration(vInt);
                    break;
                case 29:
                    target.setStepsNumber(vInt);
                    break;

                case 30:
                    target.setActiveTime(vInt);
                    break;

                case 33:
                    target.setSwimmingLength(vInt);
                    break;
                case 34:
                    target.setSwimmingPoolLength(vInt);
                    break;


                case 197:
                    target.setLightSleepValue(vInt);
                    break;
                case 5:
                    target.setDistance(vInt);
                    break;
                case 15:
                    target.setMaxElevation(vInt);
                    break;
                case 404:
                    target.setAverageHR(vInt);
                    break;
                case 407:
                    target.setSleepTotal(vInt);
                    break;

                case 346:
                    target.setElevationGain(vInt);
                    break;
                case 180:
                    target.setAveragePower(vInt);
                    break;


                case 442:
                    target.setSwimmingStroke(SdkSwimmingStroke.fromId(vInt));
                    break;
                case 210:
                    target.setSleepObjective(vInt);
                    break;
                case 9:
                    // Average speed is computed from the whole list instead of from vInt.
                    target.setAverageSpeed(ActivityXMLMethods.getActivityAverageSpeed(values));
                    break;
                case 103:
                    target.setLightSleepValue(vInt);
                    break;
                case 198:
                    target.setDeepSleep(vInt);
                    break;
                case 209:
                    target.setIndexedValue(vInt);
                    break;
            }
        }
    }


    /**
     * The interval runs from the previous measure's elapsed time, or for the first measure from 5
     * minutes earlier clamped at 0, up to the current measure's time.
     */
    public static MeasureRecord computeMeasure(MeasureContext ctx) {
        long startTime;
        // For example, a first measure at 900 s starts at 600 s, and one at 120 s starts at 0
        // because 120 - 300 is clamped.
        if (ctx.previous != null) {
            startTime = ctx.previous.getElapsedTime();
        } else {
            // use a measure of 5min before the measure current found (limit: 0)
            startTime = Math.max(0, ctx.current.getElapsedTime() - 5 * 60);
        }

        long endTime = ctx.current.getElapsedTime();

        // The -1 and false defaults stand for values absent from the measure; they are copied into
        // the record unchanged, so readers see -1 for a missing field.
        float pace = -1;
        float hdop = -1;
        int intensityCode = -1;
        int pauseCode = -1;
        int intValue2 = -1;
        double measuredDistance = -1;
        double deltaDistance = -1;
        boolean isResume = false;
        boolean movementCode = false;
        boolean isAutoPause = false;
        int coordinateCount = -1;
        int mode = 2;
        int latestValue = -1;

        // Each id fills one local, and a repeated id keeps its last value. Text that is not an
        // integer for an integer id throws NumberFormatException out of the whole parse.
        for (ValueXML value : ctx.current.getValues()) {
            switch (value.getId()) {
                case 1:
                    intensityCode = Integer.parseInt(value.getValue());
                    break;
                case 29:
                    latestValue = Integer.parseInt(value.getValue());
                    break;
                case 33:
                    isAutoPause = Integer.parseInt(value.getValue()) == 1;
                    break;
                case 5:
                    // The cumulative distance reported by the device. Later it turns into a delta
                    // against totalDistance.
                    deltaDistance = Integer.parseInt(value.getValue());
                    measuredDistance = deltaDistance;
                    break;
                case 21:
                    // Id 21 counts by presence alone; its value is never read.
                    isResume = true;
                    break;
                case 20:
                    movementCode = !(Integer.parseInt(value.getValue()) == 0);
                    break;
                case 36:
                    mode = Integer.parseInt(value.getValue());
                    // A mode of -1 inherits the previous measure's mode. With no previous measure
                    // it stays -1, and it defaults to 2 when id 36 is absent.
                    if (mode == -1 && ctx.previous != null) {
                        mode = ctx.previous.getMode();
                    }
                    break;
                case 346:
                    coordinateCount = Integer.parseInt(value.getValue());
                    break;
                case 100:
                    intValue2 = Integer.parseInt(value.getValue());
                    break;
                case 6:
                    pace = Float.parseFloat(value.getValue());
                    break;
                case 178:
                    hdop = Float.parseFloat(value.getValue());
                    break;
                case 442:
                    pauseCode = Integer.parseInt(value.getValue());
                    break;
            }
        }

        int value = 0;
        double distance = 0;

        // Counts are cumulative, so only a rise over the running total counts; a drop or reset
        // gives 0.
        if (latestValue > 0 && latestValue > ctx.previousValue) {
            value = latestValue - ctx.previousValue;
        }

        // With 1200 already counted, a device reading of 1500 gives a delta of 300; a reading of
        // 1100, or the -1 default, leaves 0.
        if (measuredDistance > 0 && measuredDistance > ctx.totalDistance) {
            distance = measuredDistance - ctx.totalDistance;
        }
        // The device's distance as a delta (laps add these up); GPS points replace it below.
        deltaDistance = distance;

        long startOffset = ctx.startOffset;

        // Both ends are shifted by startOffset, while the track lookups below still use the
        // unshifted times.
        long syntheticsStart = startTime + startOffset;
        long syntheticsEnd = endTime + startOffset;
        // The track point at this measure's time, before the interpolation below maps that time
        // to another point.
        TrackPoint point = ctx.track.get(endTime);

        if (!ctx.track.isEmpty()) {

            // When GPS points exist, they replace the device distance.
            TrackPoint a = ctx.track.get(startTime);
            TrackPoint b = ctx.track.get(endTime);

            // When both ends have points, distance is the straight haversine between them, and the
            // delta removes what interpolation already credited. For example, 500 m with 150 m
            // carried gives 350.
            if (a != null && b != null) {
                distance = distanceBetween(a, b);
                // Subtracts the interpolated share already credited to the previous measure.
                deltaDistance = distance - ctx.lastDistance;
                ctx.lastDistance = 0;
                Logger.debug(TAG, "DISTANCE: elapsedTime=" + endTime + " distance=" + distance + " (" + a.getLatitude() + ";" + a.getLongitude() + ";" + b.getLatitude() + ";" + b.getLongitude() + ")");
            } else if (ctx.next != null) {
                MeasureXML n = ctx.next;
                long nextValue = n.getElapsedTime();
                TrackPoint c = ctx.track.get(nextValue);
                if (a != null && c != null) {
                    double nextLastCountValueDistance = distanceBetween(a, c);
                    distance = 0;
                    // Linear interpolation toward the next measure's point. For example, 300 m
                    // over 0..120 s with end at 60 s gives 150 m. The current time is then mapped
                    // to point a in the track.
                    deltaDistance = nextLastCountValueDistance * (endTime - startTime) / (nextValue - startTime);
                    ctx.lastDistance = deltaDistance;
                    // Because the track is shared, the next measure's start lookup at this time
                    // now finds a, so it can measure its segment from a.
                    ctx.track.put(endTime, a);
                } else {
                    distance = 0;
                    deltaDistance = distance;
                    ctx.lastDistance = 0;
                    Logger.debug(TAG, "DISTANCE case 2 distance=" + distance + " enhancedDistance=" + deltaDistance);
                }
            } else {
                // no next measure: no distance for this one
                distance = 0;
                deltaDistance = distance;
                ctx.lastDistance = 0;
                Logger.debug(TAG, "DISTANCE case 1 distance=" + distance + " enhancedDistance=" + deltaDistance);
            }
        }

        MeasureRecord measure = new MeasureRecord();
        measure.setStartTime(syntheticsStart);
        measure.setEndTime(syntheticsEnd);
        measure.setMode(mode);
        measure.setDeltaValue(value);
        measure.setStartOffset(ctx.startOffset);

        measure.setHeartRate(intensityCode);
        measure.setSpeed(pace);
        measure.setCadence(intValue2);
        measure.setPower(hdop);
        measure.setDistance(distance);
        measure.setDeltaDistance(deltaDistance);
        measure.setLapBoundary(movementCode);
        measure.setPause(isResume);
        measure.setPoolLapBoundary(isAutoPause);
        measure.setSwolf(coordinateCount);
        measure.setStrokeStyle(pauseCode);
        // The track carries the elevation and the stream the heart rate: the record gets the
        // elevation and the track point the heart rate of the same time, where the details read them.
        if (point != null) {
            measure.setAltitude(point.getElevation());
            if (intensityCode != -1) {
                point.setHeartRate(intensityCode);
            }
        }
        return measure;
    }

    /**
     * A null or empty list leaves the target's segments unchanged.
     */
    public static void applyLocations(ActivitySummary target, List<LocationXML> locations) {
        if (locations == null || locations.isEmpty()) {
            return;
        }

        // Each location becomes one TrackPoint in list order; toActivity sorts them by elapsed
        // time afterwards.
        List<TrackPoint> track = new ArrayList<>();
        for (LocationXML lxml : locations) {
            track.add(new TrackPoint(
                    lxml.getLatitude(),
                    lxml.getLongitude(),
                    lxml.getElevation(),
                    lxml.getElapsedTime()
            ));
        }
        // Replaces any earlier segment list with the new one.
        target.setSegments(track);
    }
}

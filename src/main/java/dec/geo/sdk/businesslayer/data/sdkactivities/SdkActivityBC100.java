/*
 * Turns FIT cycling messages into an activity. The static extract methods map a SessionMesg
 * summary to header measures and a RecordMesg sample to heart-rate, GPS and altitude data, and
 * emit them on a PublishSubject. Measures reach this object through addData. parse then sorts them
 * with MeasureComparator so headers come first, stores the headers in SdkHeaderBC100, and re-keys
 * each record by seconds since the CommonHeader date. It files them into one sport session and
 * finally calls toCSV. addData must be called before parse runs, and a CommonHeader must be
 * present, or records are skipped.
 */
package dec.geo.sdk.businesslayer.data.sdkactivities;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.SessionType;
import dec.geo.sdk.businesslayer.data.dataframe.AltimeterData;
import dec.geo.sdk.businesslayer.data.dataframe.GpsData;
import dec.geo.sdk.businesslayer.data.dataframe.HeartRateData;
import dec.geo.sdk.businesslayer.data.headerframe.AltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingCadenceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingPowerHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingSpeedHeader;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DailyHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GpsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.HeartRateHeader;
import dec.geo.sdk.businesslayer.data.headerframe.MultiAltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SpeedAndDistanceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLapHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLengthHeader;
import dec.geo.sdk.businesslayer.data.headerframe.VO2MaxCFIHeader;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderBC100;
import dec.geo.sdk.utils.CSVGeneratorUtils;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import com.garmin.fit.RecordMesg;
import io.reactivex.subjects.PublishSubject;
import com.garmin.fit.SessionMesg;
import io.reactivex.Completable;

public class SdkActivityBC100 extends SdkActivity {
    private static final String TAG = "SdkActivityBC100";

    public static SdkActivityBC100 create(int id) {
        return new SdkActivityBC100(id);
    }

    /**
     * Sorts in this order: CommonHeader first, then GenericSportHeader, HeartRateHeader and
     * GpsHeader, then all other measures by ascending stopwatchInMillis.
     */
    public static class MeasureComparator implements Comparator<SdkActivityMeasure> {
        public int compare(SdkActivityMeasure measure1, SdkActivityMeasure measure2) {
            // The CommonHeader must come first, because parse needs its raw date before it can
            // convert any record's stopwatch.
            if (measure1 instanceof CommonHeader) return -1;
            if (measure2 instanceof CommonHeader) return 1;

            boolean isMeasure1Special = measure1 instanceof GenericSportHeader || measure1 instanceof HeartRateHeader || measure1 instanceof GpsHeader;
            boolean isMeasure2Special = measure2 instanceof GenericSportHeader || measure2 instanceof HeartRateHeader || measure2 instanceof GpsHeader;

            if (isMeasure1Special && !isMeasure2Special) return -1;
            if (!isMeasure1Special && isMeasure2Special) return 1;
            // Special headers compare equal to each other. Collections.sort is stable, so they
            // keep the order in which they were added.
            if (isMeasure1Special && isMeasure2Special) return 0;

            // Records carry absolute epoch milliseconds from the FIT timestamp, so this orders
            // them in time.
            if (measure1.getStopwatchInMillis() != null && measure2.getStopwatchInMillis() != null) {
                return measure1.getStopwatchInMillis().compareTo(measure2.getStopwatchInMillis());
            }
            // A measure with a null stopwatch is logged and treated as equal, so it stays wherever
            // the stable sort leaves it.
            SdkLog.e(TAG, "Processing: Not valid stopwatch for measure1: " + measure1 + " or measure2:" + measure2);
            return 0;
        }
    }

    private final int activityID;

    /**
     * Guarded by synchronizing on the list itself in both addData and parse.
     */
    private final List<SdkActivityMeasure> data = new ArrayList<SdkActivityMeasure>();
    /**
     * parse puts its single sport session under key 0.
     */
    private SortedMap<Integer, SdkSportSession> sportSessions = new TreeMap<Integer, SdkSportSession>();
    /**
     * Keyed by insertion index, so the first parse stores its session under 0, which getSession(0)
     * returns.
     */
    private Map<Integer, SdkSession> sessions = new HashMap<Integer, SdkSession>();

    private SdkHeaderBC100 header = new SdkHeaderBC100();

    public SdkActivityBC100(int activityID) {
        this.activityID = activityID;
    }

    /**
     * Expects a timestamp on the message, since it is dereferenced without a check; its date
     * becomes the CommonHeader date that records are measured from.
     */
    public static void extract(SessionMesg summaryRecord, PublishSubject<SdkActivityMeasure> data) {
        Float maxSpeed = summaryRecord.getMaxSpeed();
        Float avgSpeed = summaryRecord.getAvgSpeed();
        Float totalDistance = summaryRecord.getTotalDistance();
        Short avgHR = summaryRecord.getAvgHeartRate();
        Short maxHR = summaryRecord.getMaxHeartRate();
        Integer totalKCal = summaryRecord.getTotalCalories();
        Float maxAltitude = summaryRecord.getMaxAltitude();
        Float duration = summaryRecord.getTotalElapsedTime();
        Float totalActiveTime = summaryRecord.getTotalTimerTime();

        Date date = summaryRecord.getTimestamp().getDate();

        // A CommonHeader is emitted only when the elapsed time is present. Without one, parse
        // stores no common header and discards every record.
        if (duration != null) {
            CommonHeader header = new CommonHeader();
            header.setDate(date);
            // A missing total becomes 0 instead of leaving the header field unset.
            header.setTotalActiveTime(totalActiveTime != null? totalActiveTime.intValue() : 0);
            header.setTotalDuration(duration.intValue());
            // Speeds are scaled by 360 and truncated; for example avgSpeed 5.5 gives (int) 1980.0
            // = 1980.
            header.setAvgSpeed(avgSpeed != null? (int) (avgSpeed * 360) : 0);
            header.setMaxSpeed(maxSpeed != null? (int) (maxSpeed * 360) : 0);
            header.setTotalDistance(totalDistance != null? totalDistance.intValue() : 0);
            header.setTotalKCal(totalKCal != null? totalKCal.intValue() : 0);

            data.onNext(header);
        }

        // Unlike the CommonHeader, these three headers are always emitted, with zeros for any
        // missing value.
        HeartRateHeader hrHeader = new HeartRateHeader();
        hrHeader.setAverageHR(avgHR != null? avgHR.intValue() : 0);
        hrHeader.setMaximumHR(maxHR != null? maxHR.intValue() : 0);

        GenericSportHeader genericSportHeader = new GenericSportHeader();
        genericSportHeader.setTotalDuration(duration != null? duration.longValue() : 0);
        // The sport is always set to BIKING, whatever sport the message carries.
        genericSportHeader.setSportId(GenericSportHeader.SportId.BIKING.getSportID());

        GpsHeader gpsHeader = new GpsHeader();
        gpsHeader.setTotalDistance(totalDistance != null? totalDistance.intValue() : 0);
        gpsHeader.setAverageSpeed(avgSpeed != null? (int) (avgSpeed * 360) : 0);
        gpsHeader.setMaximalAltitude(maxAltitude != null? maxAltitude.intValue() : 0);

        // Emission order does not matter, because parse sorts all measures before it uses them.
        data.onNext(genericSportHeader);
        data.onNext(hrHeader);
        data.onNext(gpsHeader);
    }

    private boolean checkCommonHeader() {
        return header.getCommonHeader() != null;
    }

    /**
     * Completable.create defers the work until subscription and runs it again on each
     * subscription. Anything thrown inside the lambda is delivered as onError instead of
     * onComplete.
     */
    public Completable parse() {
        return Completable.create(emitter -> {
            // All records of the activity go into this one session, tagged with the
            // BIKING_POWER_DATA identifier.
            SdkSportSession sdkSportSession = new SdkSportSession(ConfigResponseFrameIdentifier.BIKING_POWER_DATA);
            // The key is sessions.size(), which is 0 when parse runs for the first time.
            sessions.put(sessions.size(), sdkSportSession);
            sportSessions.put(0, sdkSportSession);

            // Holding the same lock as addData stops measures being added while the list is sorted
            // and iterated, which would otherwise risk a ConcurrentModificationException.
            synchronized (data) {
                Collections.sort(data, new MeasureComparator());
                for (SdkActivityMeasure object : data) {

                    // Each header is stamped with activityID, stored in the header container, and
                    // its toString is appended as a CSV header line.
                    if (object instanceof CommonHeader) {
                        ((CommonHeader) object).setActivityID(activityID);
                        setCommonHeader((CommonHeader) object);
                        generateCsvStringHeader(getCommonHeader().toString());
                        continue;
                    }

                    if (object instanceof HeartRateHeader) {
                        ((HeartRateHeader) object).setActivityID(activityID);
                        setHeartRateHeader((HeartRateHeader) object);
                        generateCsvStringHeader(getHeartRateHeader().toString());
                        continue;
                    }

                    if (object instanceof GenericSportHeader) {
                        ((GenericSportHeader) object).setActivityId(activityID);
                        setGenericSportHeader((GenericSportHeader) object);
                        generateCsvStringHeader(getGenericSportHeader().toString());
                        continue;
                    }

                    if (object instanceof GpsHeader) {
                        ((GpsHeader) object).setActivityID(activityID);
                        setGpsHeader((GpsHeader) object);
                        generateCsvStringHeader(getGpsHeader().toString());
                        continue;
                    }

                    // Only GpsData and HeartRateData instances pass this test; any other measure
                    // type is ignored here.
                    boolean isRecord = (object instanceof GpsData || object instanceof HeartRateData);

                    // Records are kept only when a CommonHeader with a raw date has already been
                    // stored. Thanks to the sort, that happens before the first record.
                    if (getCommonHeader() != null && getCommonHeader().getRawDate() != null && isRecord) {
                        long stopwatchMillis = object.getStopwatchInMillis();
                        // Example: raw date 1,000,000 ms and a record at 1,005,500 ms give
                        // (5,500)/1000 = 5 s. Integer division truncates, so records within the
                        // same second share a key, and a record earlier than the raw date gets a
                        // negative key.
                        long stopwatchSeconds = (stopwatchMillis - getCommonHeader().getRawDate().getTime()) / 1000;
                        SdkLog.d(TAG, "Processing: oldStopwatch="+stopwatchMillis +" newStopwatch="+stopwatchSeconds);

                        // Each branch tags the record with the cycling response-frame ID, replaces
                        // its stopwatch with relative seconds, files it in the session under that
                        // second, and appends one CSV row.
                        if (object instanceof AltimeterData) {
                            AltimeterData altimeterData = (AltimeterData) object;
                            altimeterData.setResponseFrameID(SdkActivityType.CYCLING.getID());
                            altimeterData.setStopWatch(stopwatchSeconds);
                            sdkSportSession.addAltimeterMeasureToSession((int) stopwatchSeconds, altimeterData);

                            // The row has no activity hash and is labelled with the sport session
                            // name.
                            generateCsvString(null, activityID, SessionType.SPORT_SESSION.getName(), ConfigResponseFrameIdentifier.ALTIMETER_DATA, altimeterData, altimeterData.getStopWatch(), DUMB_EMPTY_VALUE);
                        } else if (object instanceof GpsData) {
                            GpsData gpsData = (GpsData) object;
                            gpsData.setResponseFrameID(SdkActivityType.CYCLING.getID());
                            gpsData.setStopWatch(stopwatchSeconds);
                            sdkSportSession.addGpsMeasureToSession((int) stopwatchSeconds, gpsData);

                            generateCsvString(null, activityID, SessionType.SPORT_SESSION.getName(), ConfigResponseFrameIdentifier.GPS_DATA, gpsData, gpsData.getStopWatch(), DUMB_EMPTY_VALUE);
                        } else {
                            HeartRateData hrData = (HeartRateData) object;
                            hrData.setResponseFrameID(SdkActivityType.CYCLING.getID());
                            hrData.setStopWatch(stopwatchSeconds);
                            sdkSportSession.addHRMeasureToSession((int) stopwatchSeconds, hrData);

                            generateCsvString(null, activityID, SessionType.SPORT_SESSION.getName(), ConfigResponseFrameIdentifier.HEART_RATE_DATA, hrData, hrData.getStopWatch(), DUMB_EMPTY_VALUE);
                        }
                    }
                }
            }
            // toCSV runs after the lock is released and before completion is signalled, so
            // subscribers see onComplete only once the file has been written.
            toCSV();
            emitter.onComplete();
        });
    }

    /**
     * Uses the same lock as parse, so a call made during a parse run waits until that run has
     * finished iterating. Measures added later are only handled by a later subscription.
     */
    public void addData(SdkActivityMeasure object) {
        synchronized (data) {
            data.add(object);
        }
    }


    /**
     * Intentionally empty: this activity builds from measures, not response frames.
     */
    @Override
    public void addToFrameFlow(ResponseFrame rf) {
    }

    /**
     * The date parts come from SdkHeaderBC100, not from the CommonHeader date.
     */
    @Override
    public Integer getActivityDay() {
        return header.getDay();
    }

    @Override
    public Integer getActivityHour() {
        return header.getHour();
    }

    @Override
    public Integer getActivityID() {
        return activityID;
    }

    @Override
    public Integer getActivityMinutes() {
        return header.getMinutes();
    }

    @Override
    public Integer getActivityMonth() {
        return header.getMonth();
    }

    /**
     * Always 0 for this activity type.
     */
    @Override
    public Integer getActivityNumberOfRecords() {
        return 0;
    }

    @Override
    public Integer getActivitySeconds() {
        return header.getSeconds();
    }

    @Override
    public Integer getActivityYear() {
        return header.getYear();
    }

    @Override
    public AltimeterHeader getAltimeterHeader() {
        return null;
    }

    @Override
    public BikingCadenceHeader getBikingCadenceHeader() {
        return null;
    }

    @Override
    public BikingPowerHeader getBikingPowerHeader() {
        return null;
    }

    @Override
    public BikingSpeedHeader getBikingSpeedHeader() {
        return null;
    }

    @Override
    public CommonHeader getCommonHeader() {
        // Guarded because setHeader accepts null.
        return header != null ? header.getCommonHeader() : null;
    }

    @Override
    public Date getDate() {
        // Throws NullPointerException until a CommonHeader has been stored, which happens in parse
        // or through setCommonHeader.
        return getCommonHeader().getDate();
    }

    @Override
    public DailyHeader getDailyHeader() {
        return null;
    }

    @Override
    public GenericSportHeader getGenericSportHeader() {
        return header != null ? header.getGenericSportHeader() : null;
    }

    @Override
    public GpsHeader getGpsHeader() {
        return header.getGpsHeader();
    }

    @Override
    public SdkHeaderBC100 getHeader() {
        return header;
    }

    @Override
    public HeartRateHeader getHeartRateHeader() {
        return header != null ? header.getHeartRateHeader() : null;
    }

    @Override
    public Integer getNumberOfHeaders() {
        int headers = 0;
        if (header.getCommonHeader() != null) headers++;
        if (header.getGenericSportHeader() != null) headers++;
        if (header.getHeartRateHeader() != null) headers++;
        if (header.getGpsHeader() != null) headers++;
        return headers;
    }

    @Override
    public MultiAltimeterHeader getMultiAltimeterHeader() {
        return null;
    }

    @Override
    public SortedMap<Integer, SdkSportSession> getSportSessions() {
        return sportSessions;
    }

    @Override
    public SwimLapHeader getSwimLapHeader() {
        return null;
    }

    @Override
    public SwimLengthHeader getSwimLengthHeader() {
        return null;
    }

    @Override
    public SdkSession getSession(Integer id) {
        return sessions.get(id);
    }

    @Override
    public Integer getTotalKCal() {
        // Returns 0 when no CommonHeader has been stored.
        if (header.getCommonHeader() != null) {
            return header.getCommonHeader().getTotalKCal();
        }
        return 0;
    }

    @Override
    public VO2MaxCFIHeader getVO2MaxCFIHeader() {
        return null;
    }

    @Override
    public SdkActivityCommonInterface newInstance(int activityID, CommonHeader header) {
        // Always null; new instances are made through create or the constructor.
        return null;
    }

    @Override
    public void setAltimeterHeader(AltimeterHeader altimeterHeader) {
    }

    @Override
    public void setBikingCadenceHeader(BikingCadenceHeader bikingCadenceHeader) {
    }

    @Override
    public void setBikingPowerHeader(BikingPowerHeader bikingPowerHeader) {
    }

    @Override
    public void setBikingSpeedHeader(BikingSpeedHeader bikingSpeedHeader) {
    }

    @Override
    public void setCommonHeader(CommonHeader commonHeader) {
        // Null arguments are ignored, so these setters can replace a stored header but never clear
        // it.
        if (commonHeader != null) this.header.setCommonHeader(commonHeader);
    }

    @Override
    public void setDailyHeader(DailyHeader dailyHeader) {
    }

    @Override
    public void setEndOfActivityTime(Integer stopwatch) {
    }

    @Override
    public void setGenericSportHeader(GenericSportHeader genericSportHeader) {
        if (genericSportHeader != null) this.header.setGenericSportHeader(genericSportHeader);
    }

    @Override
    public void setGpsHeader(GpsHeader gpsHeader) {
        if (gpsHeader != null) this.header.setGpsHeader(gpsHeader);
    }

    /**
     * Replaces the whole container and accepts null. Most setters and getNumberOfHeaders then
     * dereference it without a check.
     */
    public void setHeader(SdkHeaderBC100 header) {
        this.header = header;
    }

    @Override
    public void setHeartRateHeader(HeartRateHeader heartRateHeader) {
        if (heartRateHeader != null) this.header.setHeartRateHeader(heartRateHeader);
    }

    @Override
    public void setMultiAltimeterHeader(MultiAltimeterHeader multiAltimeterHeader) {

    }

    @Override
    public void setSpeedAndDistanceHeader(SpeedAndDistanceHeader speedAndDistanceHeader) {

    }

    @Override
    public void setStopWatchHeader(StopWatchHeader stopWatchHeader) {
    }

    @Override
    public void setSwimLapHeader(SwimLapHeader swimLapHeader) {
    }

    @Override
    public void setSwimLengthHeader(SwimLengthHeader swimLengthHeader) {
    }

    @Override
    public void setVO2MaxCFIHeader(VO2MaxCFIHeader vo2MaxCFIHeader) {
    }

    /**
     * One record can yield up to three measures, all sharing the same absolute stopwatchInMillis,
     * each emitted only if its source field is present.
     */
    public static void extract(RecordMesg detailRecord, PublishSubject<SdkActivityMeasure> data) {
        long stopwatchInMillis = detailRecord.getTimestamp().getDate().getTime();

        Float distance = detailRecord.getDistance();
        Float speed = detailRecord.getSpeed();
        Integer latitude = detailRecord.getPositionLat();
        Integer longitude = detailRecord.getPositionLong();
        Float altitude = detailRecord.getAltitude();
        Short heartRate = detailRecord.getHeartRate();

        SdkLog.d(TAG, "Record: timestamp=" + detailRecord.getTimestamp().getDate() + " hr=" + heartRate + " distance=" + distance + " speed=" + speed + " location=(" + latitude + ", " + longitude + ", " + altitude + ")");

        if (heartRate != null) {
            HeartRateData heartRateData = new HeartRateData();
            heartRateData.setStopwatchInMillis(stopwatchInMillis);
            heartRateData.setHrValue(heartRate.intValue());
            data.onNext(heartRateData);
        }

        if (latitude != null && longitude != null) {
            // Positions come as semicircles (2^31 = 180 degrees)
            double latDouble = latitude * 180F / Math.pow(2, 31);
            // Example: a latitude of 2^30 gives 2^30 × 180 / 2^31 = 90.0 degrees.
            double lonDouble = longitude * 180F / Math.pow(2, 31);

            GpsData gpsData = new GpsData();
            gpsData.setStopwatchInMillis(stopwatchInMillis);
            gpsData.setLatitude(latDouble);
            gpsData.setLongitude(lonDouble);
            // Distance is truncated to a whole number; speed uses the same ×360 truncation as the
            // summary headers.
            gpsData.setDistance(distance != null ? distance.longValue() : 0);
            gpsData.setSpeed(speed != null ? (int) (speed * 360) : 0);
            data.onNext(gpsData);
        }

        if (altitude != null) {
            AltimeterData altimeterData = new AltimeterData();
            altimeterData.setStopwatchInMillis(stopwatchInMillis);
            // Altitude is truncated to an int, so 12.9 becomes 12.
            altimeterData.setAltitude(altitude.intValue());
            data.onNext(altimeterData);
        }
    }

    @Override
    public void toCSV() {
        // Both inserts go at offset 0, so the file reads: header lines, then the column header,
        // then data rows. With monitoring off, the inserts are skipped and an empty string is
        // written. The builders are cleared afterwards.
        CSVUtils.initActivityOnCoach500(activityID);
        insertCsvString(0, CSVGeneratorUtils.getCommonColumnHeader());
        insertCsvString(0, getCsvStringHeader().toString());
        CSVUtils.writeInActivityFile(getCsvString());
        cleanCsvMemory();
    }

    @Override
    public String toString() {
        // Only the header container is printed; sessions and raw measures are left out.
        return "SdkActivityBC100" + "{" +
                "header=" + header +
                "}";
    }
}

package dec.geo.sdk.businesslayer.data.sdkactivities;

import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsItem;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.HealthSleepExtended;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.SdkGeneralSession;
import dec.geo.sdk.businesslayer.data.SdkIdleSession;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSleepSession;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.SessionType;
import dec.geo.sdk.businesslayer.data.dataframe.DailyWalkingData;
import dec.geo.sdk.businesslayer.data.dataframe.GpsData;
import dec.geo.sdk.businesslayer.data.dataframe.HeartRateData;
import dec.geo.sdk.businesslayer.data.dataframe.SleepingData;
import dec.geo.sdk.businesslayer.data.dataframe.SpeedAndDistanceData;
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
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderIDO;
import dec.geo.sdk.utils.CSVGeneratorUtils;
import dec.geo.sdk.utils.logger.CSVUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Builds one activity from the watch's health tables: daily steps, heart rate, sleep, one sport
 * record and its GPS track. Each extract call appends measures to sessions and queues CSV rows and
 * header rows for toCSV.
 */
public class SdkActivityCW700 extends SdkActivity {
    public static final int GENERAL_SESSION_INDEX = 0;

    /**
     * These are the sleepStatus codes read from HealthSleepItem. REM_SLEEP has no case of its own
     * in generateSleepData, so it is stored as EMPTY_SLEEP.
     */
    public static final int IDO_AWAKE = 1, IDO_LIGHT_SLEEP = 2, IDO_DEEP_SLEEP = 3, IDO_REM_SLEEP = 4;

    protected SortedMap<Integer, SdkSportSession> sportSessions = new TreeMap<>();
    protected SortedMap<Integer, SdkGeneralSession> generalSessions = new TreeMap<>();
    protected SortedMap<Integer, SdkSleepSession> sleepSessions = new TreeMap<>();
    /**
     * Every session by its session id, for getSession. Sleep sessions are keyed by the current
     * size of this map, so ids only stay unique while entries are added and never removed.
     */
    protected Map<Integer, SdkSession> sessions = new HashMap<>();

    protected SdkHeaderIDO header;
    protected final int activityID;

    public static SdkActivityCW700 create(int activityID) {
        return new SdkActivityCW700(activityID);
    }

    public SdkActivityCW700(int activityID) {
        header = new SdkHeaderIDO();
        this.activityID = activityID;
    }

    @Override
    public void addToFrameFlow(ResponseFrame rf) {
    }

    /**
     * This tells whether a header has already been built. The sleep and heart-rate extractors use
     * it so they don't overwrite a header set by an earlier extract.
     */
    public boolean checkCommonHeader() {
        return header.getCommonHeader() != null;
    }

    /**
     * Adds one DailyWalkingData per sport item to the single general session, creating that
     * session on first use. Its total steps are the day's steps up to the end of the item.
     */
    private void generateDailyData(HealthSport healthSport, List<HealthSportItem> healthSportItemList) {
        SdkSession generalSession = generalSessions.get(GENERAL_SESSION_INDEX);
        if (generalSession == null) {
            // The heart-rate path creates the same session under the same key. Whichever extract
            // runs first creates it, and the later one reuses it.
            generalSession = new SdkGeneralSession(ConfigResponseFrameIdentifier.DAILY_WALKING_DATA);
            generalSessions.put(GENERAL_SESSION_INDEX, (SdkGeneralSession) generalSession);
            sessions.put(sessions.size(), generalSession);
        }

        int stopWatch = healthSport.getStartTime();
        int totalSteps = 0;
        for (HealthSportItem hsi : healthSportItemList) {
            DailyWalkingData dwd = new DailyWalkingData();
            dwd.setResponseFrameID(SdkActivityType.WALKING.getID());
            // Each item covers getTimeSpace() minutes, so the stopwatch advances by that many
            // seconds, and the item's total is stamped at its end. For example, a start of 0 with
            // timeSpace 15 gives 900, 1800 and so on.
            // It is assumed that getStartTime() is already in seconds, since it is not scaled
            // here.
            stopWatch = stopWatch + 60 * healthSport.getTimeSpace();
            dwd.setStopWatch(stopWatch);
            totalSteps += hsi.stepCount;
            dwd.setTotalSteps(totalSteps);
            generalSession.addMeasureToSession(dwd.getStopWatch(), dwd);

            generateCsvString(null, activityID, SessionType.GENERAL_SESSION.getName(),
                    ConfigResponseFrameIdentifier.DAILY_WALKING_DATA,
                    dwd, dwd.getStopWatch(), healthSport.getTimeSpace() * 60);
        }
    }

    /**
     * The GPS points attach to the sport session stored by generateSportData. If
     * extract(HealthActivity) has not run first, the track is silently dropped.
     */
    private void generateGpsData(HealthGps healthGps, List<HealthGpsItem> gpsItemList) {
        // Make sure sport session is available
        SdkSession sportSession = getSportSessions().get(GENERAL_SESSION_INDEX);
        if (sportSession == null)
            return;
        // Generate gps data and add to sport session
        int stopWatch = 0;
        // The stopwatch starts at 0 and advances by getData_interval() with no unit conversion, so
        // it counts in the interval's own unit, relative to the start of the track.
        int interval = healthGps.getData_interval();
        for (HealthGpsItem hgi : gpsItemList) {
            // Generate data
            GpsData gpsData = new GpsData();
            gpsData.setStopWatch(stopWatch);
            gpsData.setLatitude(hgi.getLatitude());
            gpsData.setLongitude(hgi.getLongitude());
            // Every point is tagged with the same fixed status value.
            gpsData.setGpsStatus(2);
            // Add to session
            sportSession.addGpsMeasureToSession(stopWatch, gpsData);
            stopWatch += interval;

            generateCsvString(null, activityID, SessionType.SPORT_SESSION.getName(),
                    ConfigResponseFrameIdentifier.GPS_DATA,
                    gpsData, gpsData.getStopWatch(), interval);
        }
    }

    private void generateHeartrateData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> healthHeartRateItemList) {
        SdkSession generalSession = generalSessions.get(GENERAL_SESSION_INDEX);
        if (generalSession == null) {
            generalSession = new SdkGeneralSession(ConfigResponseFrameIdentifier.DAILY_WALKING_DATA);
            generalSessions.put(GENERAL_SESSION_INDEX, (SdkGeneralSession) generalSession);
            sessions.put(sessions.size(), generalSession);
        }

        // Unlike the daily data, the start time is in minutes and is converted to seconds here.
        int stopWatch = healthHeartRate.getStartTime() * 60;
        if (healthHeartRateItemList != null && !healthHeartRateItemList.isEmpty()) {
            for (HealthHeartRateItem hhri : healthHeartRateItemList) {
                HeartRateData hrData = new HeartRateData();
                hrData.setResponseFrameID(SdkActivityType.WALKING.getID());
                hrData.setStopWatch(stopWatch);
                // The item's offsetMinute moves the timestamp of the next sample, not this one.
                // For example, a start of 480 min with offsets 5 and 5 gives stopwatches of 28800
                // and 29100.
                stopWatch += hhri.getOffsetMinute() * 60;
                // The field name HeartRaveValue is part of the HealthHeartRateItem table.
                hrData.setHrValue(hhri.HeartRaveValue);
                generalSession.addHRMeasureToSession(hrData.getStopWatch(), hrData);

                generateCsvString(null, activityID, SessionType.GENERAL_SESSION.getName(),
                        ConfigResponseFrameIdentifier.HEART_RATE_DATA,
                        hrData, hrData.getStopWatch(), hhri.getOffsetMinute() * 60);
            }
        }
    }

    /**
     * <h1>Generates all Sleep data from one HealthSleep Day</h1>
     *
     * @param healthSleep     HealthSleepExtended table from SDK.
     * @param sleepItemList List of HealthSleepItem table, correspondent to the healthSleep object.
     */
    private void generateSleepData(HealthSleepExtended healthSleep, List<HealthSleepItem> sleepItemList) {
        // Create sleep session
        SdkSession sleepSession = new SdkSleepSession(ConfigResponseFrameIdentifier.SLEEPING_DATA);
        // A new sleep session is made on every call, so each sleep day gets its own session. It is
        // keyed by the current map sizes, which makes the keys 0, 1, 2 and so on in call order.
        // The general session may already occupy key 0 in sessions.
        sessions.put(sessions.size(), sleepSession);
        sleepSessions.put(sleepSessions.size(), (SdkSleepSession) sleepSession);

        // Get the sleep end time
        int totalTime = healthSleep.sleepEndedTimeH * 60 + healthSleep.sleepEndedTimeM;

        // Add awake time spend sleeping at end of sleep, if needed
        if (healthSleep.isEndAwakeData()) {
            SleepingData sleepingData = new SleepingData();
            sleepingData.setFlag(SleepingData.Flag.AWAKE.getFlagId());
            // The end-of-sleep awake marker goes one second after the end, capped at
            // SdkSession.ENDOFDAY so that a sleep ending at the very end of the day stays in
            // range.
            int st = Math.min(totalTime * 60 + 1, SdkSession.ENDOFDAY);
            sleepingData.setStopWatch(st);
            sleepSession.addMeasureToSession(sleepingData.getStopWatch(), sleepingData);
        }

        // Add sleep data in reverse order, walking back from the sleep end time
        for (int i = sleepItemList.size() - 1; i >= 0; i--) {
            HealthSleepItem hsi = sleepItemList.get(i);
            // New sleep data
            SleepingData sleepingData = new SleepingData();
            sleepingData.setResponseFrameID(SdkActivityType.SLEEPING.getID());
            // Sleep type
            switch (hsi.sleepStatus) {
                case IDO_DEEP_SLEEP:
                    sleepingData.setFlag(SleepingData.Flag.DEEP_SLEEP.getFlagId());
                    break;
                case IDO_LIGHT_SLEEP:
                    sleepingData.setFlag(SleepingData.Flag.LIGHT_SLEEP.getFlagId());
                    break;
                case IDO_AWAKE:
                    sleepingData.setFlag(SleepingData.Flag.AWAKE.getFlagId());
                    break;
                default:
                    sleepingData.setFlag(SleepingData.Flag.EMPTY_SLEEP.getFlagId());
                    break;
            }
            // totalTime is clamped at 0 so that durations summing past midnight can't produce
            // negative times.
            totalTime = Math.max(totalTime - hsi.offsetMinute, 0);
            // The measure is stamped at the end of its own segment in seconds. For example, an end
            // of 450 with a last item of 30 min gives totalTime 420 and a stopwatch of 27000.
            sleepingData.setStopWatch((totalTime + hsi.offsetMinute) * 60);
            sleepSession.addMeasureToSession(sleepingData.getStopWatch(), sleepingData);

            generateCsvString(null, activityID, SessionType.SLEEP_SESSION.getName(),
                    ConfigResponseFrameIdentifier.SLEEPING_DATA,
                    sleepingData, sleepingData.getStopWatch(), hsi.offsetMinute * 60);
        }

        // Add the start of the sleep, if needed: a point without a phase, as the readers take a
        // point for the interval before it (the time before the night is no part of it)
        if (healthSleep.isStartAwakeData()) {
            SleepingData sleepingData = new SleepingData();
            sleepingData.setFlag(SleepingData.Flag.EMPTY_SLEEP.getFlagId());
            // The start-of-sleep marker goes one second before the rebuilt start, never below 0.
            int st = Math.max(totalTime * 60 - 1, 0);
            sleepingData.setStopWatch(st);
            sleepSession.addMeasureToSession(sleepingData.getStopWatch(), sleepingData);
        }
    }

    /**
     * Builds the sport session from one HealthActivity. It always replaces key 0 in sportSessions,
     * so a second activity overwrites the first there but stays in sessions.
     */
    private void generateSportData(HealthActivity healthActivity) {
        // Create sport session
        SdkSession sportSession = new SdkSportSession(ConfigResponseFrameIdentifier.RUNNING_DATA);
        sessions.put(sessions.size(), sportSession);
        sportSessions.put(GENERAL_SESSION_INDEX, (SdkSportSession) sportSession);

        // The +1 is a shift of the stored minute interval. The result is used directly as the
        // heart-rate stopwatch step, with no scaling to seconds.
        int interval = healthActivity.getHr_data_interval_minute() + 1;

        // The total step count is stored as a single frame at stopwatch 0, not as a time series.
        if (healthActivity.getStep() > 0) {
            SpeedAndDistanceData stepsDataFrame = new SpeedAndDistanceData();
            stepsDataFrame.setResponseFrameID(SdkActivityType.RUNNING.getID());
            int stopWatch = 0;
            stepsDataFrame.setStopWatch(stopWatch);
            stepsDataFrame.setSteps(healthActivity.getStep());
            stepsDataFrame.setSpeed(0);
            stepsDataFrame.setFlag(0);
            sportSession.addMeasureToSession(0, stepsDataFrame);

            generateCsvString(null, activityID, SessionType.SPORT_SESSION.getName(),
                    ConfigResponseFrameIdentifier.SPEED_AND_DISTANCE_DATA,
                    stepsDataFrame, stepsDataFrame.getStopWatch(), interval);
        }

        int stopWatch = 0;
        try {
            JSONArray hrValues = new JSONArray(healthActivity.getHr_data_vlaue_json());
            for (int i = 0; i < hrValues.length(); i++) {
                // The cast needs each JSON element to be an Integer. Any other type raises
                // ClassCastException, which the JSONException handler does not catch.
                int hr = (int) hrValues.get(i);
                HeartRateData heartRateDataFrame = new HeartRateData();
                heartRateDataFrame.setResponseFrameID(SdkActivityType.RUNNING.getID());
                heartRateDataFrame.setStopWatch(stopWatch);
                stopWatch = stopWatch + interval;
                heartRateDataFrame.setHrValue(hr);
                sportSession.addHRMeasureToSession(heartRateDataFrame.getStopWatch(), heartRateDataFrame);

                generateCsvString(null, activityID, SessionType.SPORT_SESSION.getName(),
                        ConfigResponseFrameIdentifier.HEART_RATE_DATA,
                        heartRateDataFrame, heartRateDataFrame.getStopWatch(), interval);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    public void extract(HealthSport healthSport, List<HealthSportItem> sportItemList) {
        generateSdkHeader(healthSport);
        generateDailyData(healthSport, sportItemList);
    }

    public void extract(HealthSleepExtended healthSleep, List<HealthSleepItem> sleepItemList) {
        // The header comes from the record's date only if no header exists yet, so a richer header
        // from an earlier extract(HealthSport) is kept.
        if (!checkCommonHeader())
            generateSdkHeader(healthSleep.getDate());

        generateSleepData(healthSleep, sleepItemList);
    }

    public void extract(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> healthHeartRateItemList) {
        if (!checkCommonHeader())
            generateSdkHeader(healthHeartRate.getDate());

        // The header is built before the data. Both ignore a null or empty list, and in that case
        // no heart-rate header is set.
        generateHeartrateHeader(healthHeartRateItemList);
        generateHeartrateData(healthHeartRate, healthHeartRateItemList);
    }

    public void extract(HealthActivity healthActivity) {
        generateSdkHeader(healthActivity);
        generateSportData(healthActivity);
    }

    /**
     * This must run after extract(HealthActivity); see generateGpsData.
     */
    public void extract(HealthGps healthGps, List<HealthGpsItem> healthGpsItemList) {
        generateGpsData(healthGps, healthGpsItemList);
    }

    /**
     * Rest HR is taken as the minimum, max HR as the maximum, and average HR as the rounded mean.
     * For example, values 60, 70 and 95 give rest 60, average 75 and max 95.
     */
    public void generateHeartrateHeader(List<HealthHeartRateItem> healthHeartRateItemList) {
        HeartRateHeader heartRateHeader = new HeartRateHeader();
        if (healthHeartRateItemList != null && !healthHeartRateItemList.isEmpty()) {
            List<Integer> heartRateList = new ArrayList<>(healthHeartRateItemList.size());
            float averageHR = 0;
            for (HealthHeartRateItem healthHeartRateItem : healthHeartRateItemList) {
                heartRateList.add(healthHeartRateItem.HeartRaveValue);
                averageHR += healthHeartRateItem.HeartRaveValue;
            }
            Collections.sort(heartRateList);
            averageHR = Math.round(averageHR / healthHeartRateItemList.size());
            heartRateHeader.setActivityID(activityID);
            heartRateHeader.setRestHR(heartRateList.get(0));
            heartRateHeader.setAverageHR(Math.round(averageHR));
            heartRateHeader.setMaximumHR(heartRateList.get(heartRateList.size() - 1));
            setHeartRateHeader(heartRateHeader);

            generateCsvStringHeader(heartRateHeader.toString());
        }
    }

    /**
     * This is a placeholder header for days with no sport summary. It sets the date and activity
     * id, and all totals are zero.
     */
    public void generateSdkHeader(Date date) {
        // Create common header
        CommonHeader commonHeader = new CommonHeader();
        commonHeader.setDate(date);
        int totalTime = 0;
        commonHeader.setTotalActiveTime(totalTime);
        commonHeader.setTotalDuration(totalTime);
        commonHeader.setTotalDistance(0);
        commonHeader.setTotalKCal(0);
        commonHeader.setActivityID(activityID);
        setCommonHeader(commonHeader);
        generateCsvStringHeader(commonHeader.toString());
        // Create daily header
        DailyHeader dailyHeader = new DailyHeader();
        dailyHeader.setTotalDistance(0);
        dailyHeader.setTotalSteps(0);
        dailyHeader.setActivityID(activityID);
        setDailyHeader(dailyHeader);

        generateCsvStringHeader(dailyHeader.toString());
    }

    public void generateSdkHeader(HealthSport healthSport) {
        // Create common header
        CommonHeader commonHeader = new CommonHeader();
        commonHeader.setDate(healthSport.getDate());
        // Active time is also used as the total duration, with no unit conversion here.
        commonHeader.setTotalActiveTime(healthSport.totalActiveTime);
        commonHeader.setTotalDuration(healthSport.totalActiveTime);
        commonHeader.setTotalDistance(healthSport.totalDistance);
        commonHeader.setTotalKCal(healthSport.totalCalory);
        commonHeader.setActivityID(activityID);
        setCommonHeader(commonHeader);

        generateCsvStringHeader(commonHeader.toString());

        // Create daily header
        DailyHeader dailyHeader = new DailyHeader();
        dailyHeader.setTotalDistance(healthSport.totalDistance);
        dailyHeader.setTotalSteps(healthSport.totalStepCount);
        dailyHeader.setActivityID(activityID);
        setDailyHeader(dailyHeader);
        generateCsvStringHeader(dailyHeader.toString());
    }

    private void generateSdkHeader(HealthActivity healthActivity) {
        // Create common header
        CommonHeader commonHeader = new CommonHeader();
        commonHeader.setDate(healthActivity.getDate());
        commonHeader.setTotalDuration(healthActivity.durations);
        commonHeader.setTotalDistance(healthActivity.distance);
        commonHeader.setTotalKCal(healthActivity.calories);
        commonHeader.setActivityID(activityID);
        setCommonHeader(commonHeader);
        generateCsvStringHeader(commonHeader.toString());

        HeartRateHeader heartRateHeader = new HeartRateHeader();
        heartRateHeader.setMaximumHR(healthActivity.max_hr_value);
        heartRateHeader.setAverageHR(healthActivity.avg_hr_value);
        try {
            JSONArray hrValues = new JSONArray(healthActivity.getHr_data_vlaue_json());
            int restHr = Integer.MAX_VALUE;
            // Rest HR is the lowest of all heart-rate values. With no values it is not set.
            for (int i = 0; i < hrValues.length(); i++) {
                int hr = hrValues.getInt(i);
                if (hr < restHr)
                    restHr = hr;
            }
            if (hrValues.length() > 0)
                heartRateHeader.setRestHR(restHr);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        heartRateHeader.setActivityID(activityID);
        setHeartRateHeader(heartRateHeader);
        generateCsvStringHeader(heartRateHeader.toString());

        GenericSportHeader genericSportHeader = new GenericSportHeader();
        genericSportHeader.setTotalDuration((long) healthActivity.durations);
        genericSportHeader.setActivityId(activityID);
        IDOSport idoSport = IDOSport.getById(healthActivity.type);
        int sportId = getSdkSportId(idoSport);
        // For unmapped sports, the raw device type is kept alongside OTHERS so that the original
        // kind is not lost.
        if (sportId == GenericSportHeader.SportId.OTHERS.getSportID()) {
            genericSportHeader.setSportId(sportId, healthActivity.type);
        } else {
            genericSportHeader.setSportId(sportId);
        }
        setGenericSportHeader(genericSportHeader);
        generateCsvStringHeader(genericSportHeader.toString());
    }

    public Integer getActivityDay() {
        return header.getDay();
    }

    public Integer getActivityHour() {
        return header.getHour();
    }

    public Integer getActivityID() {
        return activityID;
    }

    public Integer getActivityMinutes() {
        return header.getMinutes();
    }

    public Integer getActivityMonth() {
        return header.getMonth();
    }

    /**
     * This always returns 0.
     */
    public Integer getActivityNumberOfRecords() {
        return 0;
    }

    public Integer getActivitySeconds() {
        return header.getSeconds();
    }

    public Integer getActivityYear() {
        return header.getYear();
    }

    public CommonHeader getCommonHeader() {
        return header != null ? header.getCommonHeader() : null;
    }

    public Date getDate() {
        // This throws a NullPointerException if no common header has been built yet.
        return getCommonHeader().getDate();
    }

    public DailyHeader getDailyHeader() {
        return header != null ? header.getDailyHeader() : null;
    }

    public GenericSportHeader getGenericSportHeader() {
        return header != null ? header.getGenericSportHeader() : null;
    }


    public HeartRateHeader getHeartRateHeader() {
        return header != null ? header.getHeartRateHeader() : null;
    }

    public AltimeterHeader getAltimeterHeader() {
        return null;
    }

    public BikingCadenceHeader getBikingCadenceHeader() {
        return null;
    }

    public BikingPowerHeader getBikingPowerHeader() {
        return null;
    }

    public BikingSpeedHeader getBikingSpeedHeader() {
        return null;
    }

    public GpsHeader getGpsHeader() {
        return null;
    }

    public MultiAltimeterHeader getMultiAltimeterHeader() {
        return null;
    }

    public SwimLapHeader getSwimLapHeader() {
        return null;
    }

    public SwimLengthHeader getSwimLengthHeader() {
        return null;
    }

    public VO2MaxCFIHeader getVO2MaxCFIHeader() {
        return null;
    }

    public SdkHeaderIDO getHeader() {
        return header;
    }

    /**
     * The device has no idle sessions, so a fresh empty map is returned on every call.
     */
    @Override
    public SortedMap<Integer, SdkIdleSession> getIdleSessions() {
        return new TreeMap<>();
    }

    public Integer getNumberOfHeaders() {
        return (this.header.getCommonHeader() != null) ? 1 : 0;
    }

    public int getSdkSportId(IDOSport idoSport) {

        // A null idoSport, which happens if getById finds no match, throws a NullPointerException
        // here. Enum values not listed fall through to OTHERS.
        switch (idoSport) {
            case WALK_OUT_DOOR:
            case WALK:
                return GenericSportHeader.SportId.WALKING.getSportID();

            case RUN_OUT_DOOR:
            case RUN_DOOR:
            case RUN:
                return GenericSportHeader.SportId.RUNNING.getSportID();

            case BICYCLE_OUT_DOOR:
            case CYCLING:
                return GenericSportHeader.SportId.BIKING.getSportID();

            case DYNAMIC:
            case BICYCLE_IN_DOOR:
                return GenericSportHeader.SportId.INDOOR_BIKING.getSportID();

            case ELIPTICAL:
                return GenericSportHeader.SportId.CROSS_TRAINING.getSportID();

            case HIKING:
                return GenericSportHeader.SportId.HIKING.getSportID();

            case FITNESS:
                return GenericSportHeader.SportId.FITNESS.getSportID();

            case TREADMILL:
            case RUN_IN_DOOR:
            case WALK_IN_DOOR:
                return GenericSportHeader.SportId.TREADMILL.getSportID();

            case SWIM:
            case SWIM_IN_DOOR:
                return GenericSportHeader.SportId.SWIMMING_POOL.getSportID();

            case SWIM_OPEN:
                return GenericSportHeader.SportId.OPEN_WATER.getSportID();

            case ROLLER_MACHINE:
            case ROWER:
                return GenericSportHeader.SportId.ROWER.getSportID();

            case YOGA:
                return GenericSportHeader.SportId.YOGA.getSportID();

            case PILATE:
                return GenericSportHeader.SportId.PILATE.getSportID();
        }
        return GenericSportHeader.SportId.OTHERS.getSportID();
    }

    public SdkSession getSession(Integer sessionId) {
        return sessions.get(sessionId);
    }

    public Integer getTotalKCal() {
        return (header.getCommonHeader() != null) ? (header.getCommonHeader().getTotalKCal()) : 0;
    }

    public SdkActivityCommonInterface newInstance(int type, CommonHeader commonHeader) {
        return null;
    }

    public void setAltimeterHeader(AltimeterHeader altimeterHeader) {
    }

    public void setBikingCadenceHeader(BikingCadenceHeader bikingCadenceHeader) {
    }

    public void setBikingPowerHeader(BikingPowerHeader bikingPowerHeader) {
    }

    public void setBikingSpeedHeader(BikingSpeedHeader bikingSpeedHeader) {
    }

    /**
     * Null is ignored by this setter and by the other set*Header setters, so an earlier header is
     * never cleared by null.
     */
    public void setCommonHeader(CommonHeader commonHeader) {
        if (commonHeader != null) {
            header.setCommonHeader(commonHeader);
        }
    }

    public void setDailyHeader(DailyHeader dailyHeader) {
        if (dailyHeader != null) {
            header.setDailyHeader(dailyHeader);
        }
    }

    public void setEndOfActivityTime(Integer endOfActivityTime) {
    }

    public void setGenericSportHeader(GenericSportHeader genericSportHeader) {
        if (genericSportHeader != null) {
            header.setGenericSportHeader(genericSportHeader);
        }
    }

    public void setGpsHeader(GpsHeader gpsHeader) {
    }

    public void setHeader(SdkHeaderIDO header) {
        this.header = header;
    }

    public void setHeartRateHeader(HeartRateHeader heartRateHeader) {
        if (heartRateHeader != null) {
            header.setHeartRateHeader(heartRateHeader);
        }
    }

    public void setMultiAltimeterHeader(MultiAltimeterHeader multiAltimeterHeader) {
    }

    public void setSpeedAndDistanceHeader(SpeedAndDistanceHeader speedAndDistanceHeader) {
    }

    public void setStopWatchHeader(StopWatchHeader stopWatchHeader) {
    }

    public void setSwimLapHeader(SwimLapHeader swimLapHeader) {
    }

    public void setSwimLengthHeader(SwimLengthHeader swimLengthHeader) {
    }

    public void setVO2MaxCFIHeader(VO2MaxCFIHeader VO2MaxCFIHeader) {
    }

    @Override
    public SortedMap<Integer, SdkGeneralSession> getGeneralSessions() {
        return generalSessions;
    }

    @Override
    public SortedMap<Integer, SdkSleepSession> getSleepSessions() {
        return sleepSessions;
    }

    @Override
    public SortedMap<Integer, SdkSportSession> getSportSessions() {
        return sportSessions;
    }

    @Override
    public void toCSV() {
        // The order matters: each insertCsvString at 0 goes in front of the last one. The header
        // rows end up first, then the column header, then the data.
        CSVUtils.initActivityOnCoach500(activityID);
        insertCsvString(0, CSVGeneratorUtils.getCommonColumnHeader());
        insertCsvString(0, getCsvStringHeader().toString());
        CSVUtils.writeInActivityFile(getCsvString());
        // The buffers are cleared after writing, so a second toCSV without new extracts writes
        // only the header rows.
        cleanCsvMemory();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SdkActivityIDO{");
        stringBuilder.append("header=");
        stringBuilder.append(this.header);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}

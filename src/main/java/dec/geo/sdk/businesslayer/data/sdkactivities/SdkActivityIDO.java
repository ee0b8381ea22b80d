/*
 * Turns one device's health records (per-day step summaries, heart-rate samples, sleep stages and
 * single sport activities) into SDK header objects, timestamped measures grouped into sessions,
 * and CSV text, all for one activity ID. Each public extract overload first builds headers through
 * a generateSdkHeader variant, then a generate...Data method creates or reuses a session and adds
 * one measure per input item. Each measure is also sent to the inherited generateCsvString, and
 * each header's text to generateCsvStringHeader. Sessions are stored twice: in a sorted map for
 * their kind and in the flat sessions map read by getSession. The sleep and heart-rate overloads
 * build headers only when no common header exists yet, while the sport overloads rebuild them on
 * every call. toCSV runs after extraction: it adds the column header and header text, writes the
 * activity file, then empties the buffer.
 */
package dec.geo.sdk.businesslayer.data.sdkactivities;

import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;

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
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderIDO;
import dec.geo.sdk.utils.CSVGeneratorUtils;
import dec.geo.sdk.utils.logger.CSVUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This is a subclass of SdkActivity
 *
 */

public class SdkActivityIDO extends SdkActivity {

    /*
     * Static constants
     */
    public static final int GENERAL_SESSION_INDEX = 0;


    //idosports
    private static final int IDO_SPORT_ID_WALK = 1;
    /**
     * Codes compared with HealthActivity.type in generateSdkHeader(HealthActivity); only walk,
     * run, bike, hike and fitness have a case there, and every other value falls to the OTHERS
     * sport ID.
     */
    private static final int IDO_SPORT_ID_RUN = 2;
    private static final int IDO_SPORT_ID_BIKE = 3;
    private static final int IDO_SPORT_ID_HIKE = 4;
    private static final int IDO_SPORT_ID_CLIMBING = 6;
    private static final int IDO_SPORT_ID_FITNESS = 9;
    private static final int IDO_SPORT_ID_SPINNING = 10;
    private static final int IDO_SPORT_ID_TREADMILL = 12;
    private static final int IDO_SPORT_ID_YOGA = 18;

    //idosleep
    private static final int IDO_AWAKE = 1;
    /**
     * Codes compared with HealthSleepItem.sleepStatus in generateSleepData; any status other than
     * these three is stored as EMPTY_SLEEP.
     */
    private static final int IDO_LIGHT_SLEEP = 2;
    private static final int IDO_DEEP_SLEEP = 3;

    /*
     * The modifiers with activity ID.
     */
    private final int activityID ;

    /*
     * Private class data
     */

    private SortedMap<Integer, SdkSportSession> sportSessions = new TreeMap<Integer, SdkSportSession>();
    /**
     * Only key GENERAL_SESSION_INDEX is ever used here: the daily-step and heart-rate paths share
     * one general session, and whichever runs first creates it.
     */
    private SortedMap<Integer, SdkGeneralSession> generalSessions = new TreeMap<Integer, SdkGeneralSession>();
    /**
     * Keys come from sleepSessions.size() at insert time, so they run 0, 1, 2 in the order
     * generateSleepData is called.
     */
    private SortedMap<Integer, SdkSleepSession> sleepSessions = new TreeMap<Integer, SdkSleepSession>();
    /**
     * Flat index over every session kind, read by getSession; sleep and sport sessions take
     * sessions.size() as their key, and the general session is always stored under
     * GENERAL_SESSION_INDEX.
     */
    private Map<Integer, SdkSession> sessions = new HashMap<Integer, SdkSession>();

    /**
     * Starts as an empty header so the getters work before any extraction; setHeader and
     * extract(HealthActivity) swap in a different object.
     */
    private SdkHeaderIDO header = new SdkHeaderIDO();


    /**
     * Constructs a SdkActivityIDO object and initializes modifiers
     * @param activityId
     */
    public SdkActivityIDO(int activityId) {
        this.activityID = activityId ;
    }

    /**
     * Lets the sleep and heart-rate extract overloads build headers only once, so several of their
     * calls can add to the same activity.
     */
    private boolean checkCommonHeader() {
        return header.getCommonHeader() != null;
    }

    /**
     * Static method to create a new SdkActivityIDO object
     * @param activityId
     * @return the new created object
     */
    public static SdkActivityIDO create(int activityId){
        return new SdkActivityIDO(activityId);
    }

    /**
     * Generate log for generic sport's distance data
     * @param healthSport
     * @param healthSportItems
     */
    private void generateDailyData(final HealthSport healthSport, final List<HealthSportItem> healthSportItems) {

        // Looks up the shared general session and creates it on first use, registering it under
        // the same key in both generalSessions and sessions so getSession(0) finds it.
        SdkGeneralSession session = this.generalSessions.get(GENERAL_SESSION_INDEX);
        if (session == null) {
            session = new SdkGeneralSession(ConfigResponseFrameIdentifier.DAILY_WALKING_DATA);
            this.generalSessions.put(GENERAL_SESSION_INDEX, session);
            this.sessions.put(GENERAL_SESSION_INDEX, session);
        }

        // The first stamp is the sport start time taken unscaled, and each later item moves
        // forward by timeSpace * 60; with start 0 and timeSpace 15, items are stamped 0, 900 and
        // 1800, and each CSV row gets a duration of 900.
        int timeSpaceCurrentlyStopWatch = healthSport.getStartTime();
        for (final HealthSportItem sportDistanceCurrently : healthSportItems) {

            DailyWalkingData dailyData = new DailyWalkingData();

            dailyData.setResponseFrameID(SdkActivityType.WALKING.getID());

            dailyData.setStopWatch(timeSpaceCurrentlyStopWatch);
            timeSpaceCurrentlyStopWatch += healthSport.getTimeSpace() * 60;

            // Each record carries only that interval's step count; the day's totals come from the
            // header built by generateSdkHeader(HealthSport).
            final Integer numberOfTotalSteps = sportDistanceCurrently.stepCount;
            dailyData.setTotalSteps(numberOfTotalSteps);

            session.addMeasureToSession(dailyData.getStopWatch(), dailyData);

            // write data to csv
            this.generateCsvString(null,
                    activityID,
                    SessionType.GENERAL_SESSION.getName(),
                    ConfigResponseFrameIdentifier.DAILY_WALKING_DATA,
                    dailyData,
                    dailyData.getStopWatch(),
                    healthSport.getTimeSpace() * 60);
        }
    }

    /**
     * Generate log for generic sport's heartrate data
     * @param healthHeartRate
     * @param healthHeartRateItems
     */
    private void generateHeartrateData(final HealthHeartRate healthHeartRate, final List<HealthHeartRateItem> healthHeartRateItems) {

        SdkGeneralSession session = this.generalSessions.get(GENERAL_SESSION_INDEX);
        if (session == null) {
            session = new SdkGeneralSession(ConfigResponseFrameIdentifier.DAILY_WALKING_DATA);
            this.generalSessions.put(GENERAL_SESSION_INDEX, session);
            this.sessions.put(GENERAL_SESSION_INDEX, session);
        }

        // The start time is multiplied by 60, so a start of 480 becomes 28800.
        int currentMinuteStopWatch = healthHeartRate.getStartTime() * 60;

        for(final HealthHeartRateItem heartRateItem: healthHeartRateItems){

            HeartRateData heartRateData = new HeartRateData();

            heartRateData.setResponseFrameID(SdkActivityType.WALKING.getID());
            heartRateData.setStopWatch(currentMinuteStopWatch);

            // The stamp is set before this item's offset is added, so every record carries the
            // start plus the offsets of the items before it; with start 480 and offsets 0, 5, 5
            // the stamps are 28800, 28800 and 29100.
            currentMinuteStopWatch += heartRateItem.getOffsetMinute() * 60;
            heartRateData.setHrValue(heartRateItem.HeartRaveValue);

            session.addHRMeasureToSession(heartRateData.getStopWatch(), heartRateData);

            // write data to csv
            this.generateCsvString(null,
                    activityID,
                    SessionType.GENERAL_SESSION.getName(),
                    ConfigResponseFrameIdentifier.HEART_RATE_DATA,
                    heartRateData,
                    heartRateData.getStopWatch(),
                    heartRateItem.getOffsetMinute() * 60);
        }
    }

    /**
     * Generate Sdk header's common and daily data
     * @param day
     */
    private void generateSdkHeader(final Date day) {

        // All totals are zero here; only the date and activity ID carry data, because the sleep
        // and heart-rate records passed to extract give no summary values.
        CommonHeader commonHeader = new CommonHeader();
        commonHeader.setDate(day);
        commonHeader.setTotalActiveTime(0);
        commonHeader.setTotalDuration(0);
        commonHeader.setTotalDistance(0);
        commonHeader.setTotalKCal(0);
        commonHeader.setActivityID(this.activityID);
        this.setCommonHeader(commonHeader);

        // write data to csv
        this.generateCsvStringHeader(commonHeader.toString());

        // The daily header is built the same way, with zero distance and zero steps.
        DailyHeader dailyHeader = new DailyHeader();
        dailyHeader.setTotalDistance(0);
        dailyHeader.setTotalSteps(0);
        dailyHeader.setActivityID(this.activityID);
        this.setDailyHeader(dailyHeader);

        // write data to csv
        this.generateCsvStringHeader(dailyHeader.toString());
    }


    /**
     * Generate log for sleep type data
     * @param healthSleep
     * @param healthSleepItems
     */
    private void generateSleepData(final HealthSleep healthSleep, final List<HealthSleepItem> healthSleepItems) {
        // Each call makes a new sleep session, even when the headers already exist from an earlier
        // call.
        final SdkSleepSession session = new SdkSleepSession(ConfigResponseFrameIdentifier.SLEEPING_DATA);

        this.sessions.put(this.sessions.size(), session);
        this.sleepSessions.put(this.sleepSessions.size(), session);

        // The end of sleep, as minutes since midnight; the loop below walks this position
        // backwards through the items.
        int startSleepTimeInMinutes = healthSleep.sleepEndedTimeH * 60 + healthSleep.sleepEndedTimeM;

        // The awake marker is added for a plain HealthSleep. For a HealthSleepExtended it is added
        // only when isEndAwakeData() is true.
        if (healthSleep instanceof HealthSleepExtended == false || ((HealthSleepExtended) healthSleep).isEndAwakeData() == true){

            // This marker goes only into the session; unlike the stage records below it gets no
            // response frame ID and no CSV row.
            final SleepingData sleepingData = new SleepingData();
            sleepingData.setFlag(SleepingData.Flag.AWAKE.getFlagId());
            // awake marker one second after the end of sleep, in seconds
            final int awakeStopWatch = startSleepTimeInMinutes * 60 + 1;
            sleepingData.setStopWatch(awakeStopWatch);
            session.addMeasureToSession(awakeStopWatch, sleepingData);
        }



        // The items are walked from last to first because each position is found by subtracting
        // offsets from the end time; walking forwards would place the stages in reverse.
        for (int i = healthSleepItems.size() -1; i >= 0; i --) {

            final HealthSleepItem healthSleepItem = healthSleepItems.get(i);

            final SleepingData sleepingData = new SleepingData();
            sleepingData.setResponseFrameID(SdkActivityType.SLEEPING.getID());

            // Maps the record's sleep status code to the SDK sleep flag.
            switch (healthSleepItem.sleepStatus) {
                case IDO_LIGHT_SLEEP: {
                    sleepingData.setFlag(SleepingData.Flag.LIGHT_SLEEP.getFlagId());
                    break;
                }
                case IDO_DEEP_SLEEP: {
                    sleepingData.setFlag(SleepingData.Flag.DEEP_SLEEP.getFlagId());
                    break;
                }
                case IDO_AWAKE : {
                    sleepingData.setFlag(SleepingData.Flag.AWAKE.getFlagId());
                    break;
                }
                default: {
                    sleepingData.setFlag(SleepingData.Flag.EMPTY_SLEEP.getFlagId());
                }
            }

            //update the time stamp.
            startSleepTimeInMinutes = Math.max(startSleepTimeInMinutes - healthSleepItem.offsetMinute, 0)  ;
            // The running minute drops by this item's offset but never below 0, and the stamp is
            // that minute plus the offset, in seconds. With the end at 07:30 (450) and the last
            // two offsets 30 and 60: offset 60 gives running 390 and stamp 27000, and offset 30
            // gives 360 and stamp 23400. Clamping changes the result: running 20 with offset 30
            // gives 0 and stamp 1800, not 1200.
            sleepingData.setStopWatch((startSleepTimeInMinutes + healthSleepItem.offsetMinute) * 60);
            session.addMeasureToSession(sleepingData.getStopWatch(), sleepingData);

            // write data to csv
            this.generateCsvString(null,
                    activityID,
                    SessionType.SLEEP_SESSION.getName(),
                    ConfigResponseFrameIdentifier.SLEEPING_DATA,
                    sleepingData,
                    sleepingData.getStopWatch(),
                    healthSleepItem.offsetMinute * 60);
        }
    }

    /**
     * Generate log for sport type data
     * @param healthActivity
     */
    private void generateSportData(final HealthActivity healthActivity) {
        // A new sport session per call; it gets the next free key in sessions, but in
        // sportSessions it is always put at key 0, so each call replaces the entry there.
        SdkSportSession session = new SdkSportSession(ConfigResponseFrameIdentifier.RUNNING_DATA);

        this.sessions.put(this.sessions.size(), session);
        this.sportSessions.put(0, session);

        int currentStopWatch = 0;

        // The interval is used without scaling, both as the stopwatch step between heart-rate
        // values and as the CSV duration column.
        int timeInterval = healthActivity.getHr_data_interval_minute();

        // One summary step record is added, only when the activity has a positive step count; it
        // is stamped 0 with speed and flag 0.
        if(healthActivity.getStep() > 0){
            final SpeedAndDistanceData speedAndDistanceData = new SpeedAndDistanceData();
            speedAndDistanceData.setResponseFrameID(SdkActivityType.RUNNING.getID());
            speedAndDistanceData.setStopWatch(currentStopWatch);
            speedAndDistanceData.setSteps(healthActivity.getStep());
            speedAndDistanceData.setSpeed(0);
            speedAndDistanceData.setFlag(0);

            session.addMeasureToSession(currentStopWatch,speedAndDistanceData);


            // write data to csv
            this.generateCsvString(null,
                    activityID,
                    SessionType.SPORT_SESSION.getName(),
                    ConfigResponseFrameIdentifier.SPEED_AND_DISTANCE_DATA,
                    speedAndDistanceData,
                    speedAndDistanceData.getStopWatch(),
                    timeInterval);

        }

        JSONArray jsonArray = null;
        try {
            // Parses the stored heart-rate list; on JSONException the stack trace is printed and
            // any records already added stay in the session and the CSV buffer.
            jsonArray = new JSONArray(healthActivity.getHr_data_vlaue_json());

            for (int i = 0; i < jsonArray.length(); i ++) {
                // The cast needs each element to be an Integer; any other element type throws
                // ClassCastException, which this catch does not handle.
                int hrValue = (Integer) jsonArray.get(i);
                final HeartRateData heartRateData = new HeartRateData();
                heartRateData.setResponseFrameID(SdkActivityType.RUNNING.getID());
                heartRateData.setStopWatch(currentStopWatch);
                // The stamp is taken before moving forward, so value i is stamped i * interval;
                // with an interval of 5 the values fall at 0, 5 and 10.
                currentStopWatch += timeInterval;
                heartRateData.setHrValue(hrValue);

                session.addHRMeasureToSession(heartRateData.getStopWatch(), heartRateData);

                // write data to csv
                this.generateCsvString(null,
                        activityID,
                        SessionType.SPORT_SESSION.getName(),
                        ConfigResponseFrameIdentifier.HEART_RATE_DATA,
                        heartRateData,
                        heartRateData.getStopWatch(),
                        timeInterval);

            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Main method for extracting sport related raw data
     * @param healthSport
     * @param healthSportItems
     */
    public void extract(final HealthSport healthSport, final List<HealthSportItem> healthSportItems) {
        // Headers are rebuilt from the summary totals on every call, with no checkCommonHeader
        // test, so a later call replaces the common and daily headers.
        generateSdkHeader(healthSport);
        generateDailyData(healthSport, healthSportItems);
    }

    /**
     * Returns the day of an activity
     *
     * @return
     */
    @Override
    public Integer getActivityDay() {

        return header.getDay();
    }

    /**
     * Returns the hour of an activity
     *
     * @return
     */
    @Override
    public Integer getActivityHour() {

        return header.getHour();
    }

    /**
     * Returns the activity ID of the session
     *
     * @return
     */
    @Override
    public Integer getActivityID() {

        return activityID;
    }

    /**
     * Returns the minutes of an activity
     *
     * @return
     */
    @Override
    public Integer getActivityMinutes() {

        return header.getMinutes();
    }

    /**
     * Returns the month of an activity
     *
     * @return
     */
    @Override
    public Integer getActivityMonth() {

        return header.getMonth();
    }

    /**
     * Returns 0
     *
     * @return
     */
    @Override
    public Integer getActivityNumberOfRecords() {

        // Always 0, whatever has been extracted.
        return Integer.valueOf(0);
    }

    /**
     * Returns the seconds of an activity
     *
     * @return
     */
    @Override
    public Integer getActivitySeconds() {

        return header.getSeconds();
    }

    /**
     * Returns the year of an activity
     *
     * @return
     */
    @Override
    public Integer getActivityYear() {

        return header.getYear();
    }

    /**
     * Returns the common header of an activity
     *
     * @return
     */
    @Override
    public CommonHeader getCommonHeader() {

        // The null test only matters after setHeader(null), since the field starts non-null and is
        // otherwise only replaced with new objects.
        return header != null ? header.getCommonHeader() : null;
    }

    /**
     * Returns the daily header of an activity
     *
     * @return
     */
    @Override
    public DailyHeader getDailyHeader() {

        return header != null ? header.getDailyHeader() : null;
    }

    /**
     * Returns the date of an activity
     *
     * @return
     */
    @Override
    public Date getDate() {
        // Needs a common header: before any extraction getCommonHeader returns null and this call
        // throws NullPointerException.
        return getCommonHeader().getDate();
    }

    /**
     * Returns the general sessions
     *
     * @return
     */
    @Override
    public SortedMap<Integer, SdkGeneralSession> getGeneralSessions() {

        return generalSessions;
    }

    /**
     * Returns the generic sport header
     *
     * @return
     */
    @Override
    public GenericSportHeader getGenericSportHeader() {

        return header != null ? header.getGenericSportHeader() : null;
    }

    /**
     * Returns the heart rate header
     *
     * @return
     */
    @Override
    public HeartRateHeader getHeartRateHeader() {

        return header != null ? header.getHeartRateHeader() : null;
    }

    /**
     * Returns the idle sessions
     *
     * @return
     */
    @Override
    public SortedMap<Integer, SdkIdleSession> getIdleSessions() {

        // Returns a new empty map on every call, so entries a caller puts into it are not kept.
        return new TreeMap<Integer, SdkIdleSession>();
    }

    /**
     * Returns the number of headers
     *
     * @return
     */
    @Override
    public Integer getNumberOfHeaders() {

        // Counts only the common header, so the answer is 1 or 0.
        return header.getCommonHeader() != null ? Integer.valueOf(1) : Integer.valueOf(0);
    }

    /**
     * Returns the session with the specific index
     *
     * @return
     */
    @Override
    public SdkSession getSession(Integer sessionIndex) {
        // Looks up the flat map across every session kind and returns null for an unused index.
        return this.sessions.get(sessionIndex);
    }

    /**
     * Returns the sleep sessions
     *
     * @return
     */
    @Override
    public SortedMap<Integer, SdkSleepSession> getSleepSessions() {

        return sleepSessions;
    }

    /**
     * Returns the sports sessions
     *
     * @return
     */
    @Override
    public SortedMap<Integer, SdkSportSession> getSportSessions() {

        return sportSessions;
    }

    /**
     * Returns the total KC
     *
     * @return
     */
    @Override
    public Integer getTotalKCal() {

        // Falls back to 0 when no common header exists yet.
        return header.getCommonHeader() != null ? header.getCommonHeader().getTotalKCal() : Integer.valueOf(0);
    }

    /**
     * Sets the common header
     * @param commonHeader
     */
    @Override
    public void setCommonHeader(CommonHeader commonHeader) {
        // A null argument is ignored and the previous common header is kept; the other header
        // setters below follow the same rule.
        if (commonHeader != null) {
            header.setCommonHeader(commonHeader);
        }
    }

    /**
     * Sets the daily header
     * @param dailyHeader
     */
    @Override
    public void setDailyHeader(DailyHeader dailyHeader) {
        if (dailyHeader != null) {
            header.setDailyHeader(dailyHeader);
        }
    }

    /**
     * Sets the end of activity time
     */
    @Override
    public void setEndOfActivityTime(Integer endOfActivityTime) {

    }

    /**
     * Sets the generic sport header
     * @param genericSportHeader
     */
    @Override
    public void setGenericSportHeader(GenericSportHeader genericSportHeader) {
        if (genericSportHeader != null) {
            header.setGenericSportHeader(genericSportHeader);
        }
    }

    /**
     * Sets the sdk header
     * @param header
     */
    public void setHeader(SdkHeaderIDO header) {
        // Replaces the whole header object, so every sub-header set before is dropped; unlike the
        // sub-header setters, this one also accepts null.
        this.header = header;
    }

    /**
     * Sets the heart rate header
     * @param heartRateHeader
     */
    @Override
    public void setHeartRateHeader(HeartRateHeader heartRateHeader) {
        if (heartRateHeader != null) {
            header.setHeartRateHeader(heartRateHeader);
        }
    }

    /**
     * Sets the speed and distance header
     */
    @Override
    public void setSpeedAndDistanceHeader(SpeedAndDistanceHeader speedAndDistanceHeader) {

    }

    /**
     * Sets the stop watch header
     */
    @Override
    public void setStopWatchHeader(StopWatchHeader stopWatchHeader) {

    }

    /**
     * Writes the header data to the file
     */
    @Override
    public void toCSV() {

        // Call this after all extract calls for the activity: it sets up the file for activityID,
        // writes the buffered text and empties the buffer.
        CSVUtils.initActivityOnCoach500(activityID);
        // Both strings are inserted at position 0, so the order of these two calls decides which
        // of them ends up first in the file.
        insertCsvString(0, CSVGeneratorUtils.getCommonColumnHeader());
        insertCsvString(0, this.getCsvStringHeader().toString());
        CSVUtils.writeInActivityFile(this.getCsvString());
        // Clearing the buffer means a second toCSV call writes only rows generated after the
        // first.
        this.cleanCsvMemory();
    }

    @Override
    public String toString() {
        // Shows only the header; sessions are not part of the text.
        return "SdkActivityIDO{" +
                "header=" + header +
                '}';
    }

    @Override
    public SdkHeaderIDO getHeader(){
        return this.header;
    }

    //若为sleep多个对象拆包
    public void extract(final HealthSleep healthSleep, final List<HealthSleepItem> healthSleepItems) {
        // Zeroed headers dated from the first sleep record are built only once, so later sleep or
        // heart-rate calls keep that first date.
        if(!checkCommonHeader())
            generateSdkHeader(healthSleep.getDate());
        generateSleepData(healthSleep, healthSleepItems);

    }

    //若为heartrate多个对象拆包
    public void extract(final HealthHeartRate healthHeartRate, final List<HealthHeartRateItem> healthHeartRateItems) {
        // As with sleep, headers are built only when none exist, so heart-rate and sleep records
        // can fill one activity in either order.
        if(!checkCommonHeader())
            generateSdkHeader(healthHeartRate.getDate());
        generateHeartrateHeader(healthHeartRate);
        generateHeartrateData(healthHeartRate, healthHeartRateItems);

    }

    //activity整体数据封装
    public void extract(HealthActivity healthActivity) {
        // The sport header step installs a new SdkHeaderIDO first, so headers from any earlier
        // extract call on this object are discarded before the sport session is added.
        generateSdkHeader(healthActivity);
        generateSportData(healthActivity);
    }
    private void generateSdkHeader(final HealthSport healthSport) {

        CommonHeader commonHeader = new CommonHeader();
        commonHeader.setDate(healthSport.getDate());
        commonHeader.setTotalActiveTime(healthSport.totalActiveTime);
        // Total duration is filled from totalActiveTime as well, so both fields hold the same
        // value.
        commonHeader.setTotalDuration(healthSport.totalActiveTime);
        commonHeader.setTotalDistance(healthSport.totalDistance);
        commonHeader.setTotalKCal(healthSport.totalCalory);
        commonHeader.setActivityID(this.activityID);
        this.setCommonHeader(commonHeader);

        // write data to csv
        this.generateCsvStringHeader(commonHeader.toString());

        DailyHeader dailyHeader = new DailyHeader();
        dailyHeader.setTotalDistance(healthSport.totalDistance);
        dailyHeader.setTotalSteps(healthSport.totalStepCount);
        dailyHeader.setActivityID(this.activityID);
        this.setDailyHeader(dailyHeader);

        // write data to csv
        this.generateCsvStringHeader(dailyHeader.toString());
    }

    private void generateSdkHeader(final HealthActivity healthActivity) {

        // A fresh header object, so sub-headers left by earlier calls do not carry over into this
        // activity.
        this.setHeader(new SdkHeaderIDO());

        CommonHeader commonHeader = new CommonHeader();
        commonHeader.setDate(healthActivity.getDate());
        // Total active time is not set for a single activity; only duration, distance and calories
        // come from the record.
        commonHeader.setTotalDuration(healthActivity.durations);
        commonHeader.setTotalDistance(healthActivity.distance);
        commonHeader.setTotalKCal(healthActivity.calories);
        commonHeader.setActivityID(this.activityID);
        this.setCommonHeader(commonHeader);

        // write data to csv
        this.generateCsvStringHeader(commonHeader.toString());

        HeartRateHeader heartRateHeader = new HeartRateHeader();
        heartRateHeader.setMaximumHR(healthActivity.max_hr_value);
        heartRateHeader.setAverageHR(healthActivity.avg_hr_value);
        heartRateHeader.setActivityID(this.activityID);
        this.setHeartRateHeader(heartRateHeader);

        // write data to csv
        this.generateCsvStringHeader(heartRateHeader.toString());

        GenericSportHeader genericSportHeader = new GenericSportHeader();
        // The duration is widened to long for the generic sport header.
        genericSportHeader.setTotalDuration((long) healthActivity.durations);
        genericSportHeader.setActivityId(this.activityID);
        // Matches the device sport code against the constants above; codes without a case here go
        // to the default branch.
        switch (healthActivity.type){
            case IDO_SPORT_ID_WALK :
                genericSportHeader.setSportId(GenericSportHeader.SportId.WALKING.getSportID());
                break;

            case IDO_SPORT_ID_RUN :
                genericSportHeader.setSportId(GenericSportHeader.SportId.RUNNING.getSportID());
                break;

            case IDO_SPORT_ID_BIKE :
                genericSportHeader.setSportId(GenericSportHeader.SportId.BIKING.getSportID());
                break;

            case IDO_SPORT_ID_HIKE :
                genericSportHeader.setSportId(GenericSportHeader.SportId.HIKING.getSportID());
                break;

            case IDO_SPORT_ID_FITNESS :
                genericSportHeader.setSportId(GenericSportHeader.SportId.FITNESS.getSportID());
                break;

            default:
                // The two-argument form keeps the raw device code next to the OTHERS ID, so the
                // original sport type is not lost.
                genericSportHeader.setSportId(GenericSportHeader.SportId.OTHERS.getSportID(),healthActivity.type);

        }

        this.setGenericSportHeader(genericSportHeader);

        // write data to csv
        this.generateCsvStringHeader(genericSportHeader.toString());
    }

    private void generateHeartrateHeader(HealthHeartRate healthHeartRate) {
    }
    @Override
    public void addToFrameFlow(ResponseFrame frame) {

    }

    /**
     * This activity carries none of the specialised headers: each of these getters returns null,
     * and the matching setters below do nothing with their argument.
     */
    @Override
    public VO2MaxCFIHeader getVO2MaxCFIHeader() {
        return null;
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
    public GpsHeader getGpsHeader() {
        return null;
    }

    @Override
    public MultiAltimeterHeader getMultiAltimeterHeader() {
        return null;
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
    public SdkActivityCommonInterface newInstance(int activityID, CommonHeader commonHeader) {
        return null;
    }

    @Override
    public void setAltimeterHeader(AltimeterHeader altimeterHeader) {

    }

    @Override
    public void setVO2MaxCFIHeader(VO2MaxCFIHeader vo2MaxCFIHeader) {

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
    public void setGpsHeader(GpsHeader gpsHeader) {

    }

    @Override
    public void setMultiAltimeterHeader(MultiAltimeterHeader multiAltimeterHeader) {

    }

    @Override
    public void setSwimLapHeader(SwimLapHeader swimLapHeader) {

    }

    @Override
    public void setSwimLengthHeader(SwimLengthHeader swimLengthHeader) {

    }

}

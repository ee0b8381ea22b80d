/*
 * Converts health records (daily step intervals, per-second heart rate, sleep stages, workouts and
 * swims) into this SDK's header objects and measurement sessions, building on the behaviour
 * inherited from SdkActivityCW700. Each public extract overload is the entry point for one record
 * type. It builds the headers first, then fills sessions held in the inherited maps, and writes
 * each header and measure out through generateCsvStringHeader and generateCsvString as it goes.
 * The sleep, heart-rate and swimming overloads build a common header only when checkCommonHeader()
 * reports none, so the first such record sets it. Daily steps and heart rate share the general
 * session at key 0; sleep and sport sessions are appended at the next free index of sessions.
 */
package dec.geo.sdk.businesslayer.data.sdkactivities;

import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecondItem;
import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSleepV3Item;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSportV3Item;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.data.manage.database.HealthSwimmingDetail;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.config.data.SdkSwimmingStroke;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.SdkGeneralSession;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSleepSession;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.SessionType;
import dec.geo.sdk.businesslayer.data.dataframe.DailyWalkingData;
import dec.geo.sdk.businesslayer.data.dataframe.HeartRateData;
import dec.geo.sdk.businesslayer.data.dataframe.SleepingData;
import dec.geo.sdk.businesslayer.data.dataframe.SpeedAndDistanceData;
import dec.geo.sdk.businesslayer.data.dataframe.SwimLengthData;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DailyHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.HeartRateHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLengthHeader;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport;
import dec.geo.sdk.utils.date.SimpleDateUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class SdkActivityCW500 extends SdkActivityCW700 {

    /**
     * Log tag for the SdkLog.d calls in the sleep and swimming paths.
     */
    private final static String TAG = "SdkActivityCW500";
    /**
     * Value of HealthSwimming.type that selects the pool path: it sets the pool length and length
     * count in the headers and builds per-length data when items exist.
     */
    public static final int IDO_SWIMMIMG_TYPE_POOL = 1;
    /**
     * Value of HealthSwimming.type for open water, which gets only a single summary swim entry.
     */
    public static final int IDO_SWIMMIMG_TYPE_OPEN = 2;

    public SdkActivityCW500(int id) {
        // The id is passed straight to the superclass; nothing else is set up here.
        super(id);
    }

    private void generateDailyDataV3 (HealthSportV3 healthSportV3) {

        // Key 0 holds the general session shared with generateHeartrateData, so whichever of the
        // two runs first creates it and registers it in both maps.
        SdkGeneralSession session = generalSessions.get(0);
        if (session == null) {
            session = new SdkGeneralSession(ConfigResponseFrameIdentifier.DAILY_WALKING_DATA);
            generalSessions.put(0, session);
            sessions.put(0, session);
        }

        // Each item is stamped with the stopwatch before it is advanced, so items sit at
        // start_time, start_time + per_minute*60, and so on. For example, start_time 0 and
        // per_minute 15 give 0, 900 and 1800.
        int stopwatch = healthSportV3.start_time;
        for (HealthSportV3Item item: healthSportV3.items) {

            DailyWalkingData dailyWalkingData = new DailyWalkingData();
            dailyWalkingData.setResponseFrameID(SdkActivityType.WALKING.getID());
            dailyWalkingData.setStopWatch(stopwatch);

            stopwatch += healthSportV3.per_minute * 60;

            dailyWalkingData.setTotalSteps(item.step_count);

            session.addMeasureToSession(dailyWalkingData.getStopWatch(), dailyWalkingData);

            // The last argument is the interval length (per_minute * 60), the same step used to
            // advance the stopwatch.
            generateCsvString(null, activityID, SessionType.GENERAL_SESSION.getName(), ConfigResponseFrameIdentifier.DAILY_WALKING_DATA, dailyWalkingData, dailyWalkingData.getStopWatch(), healthSportV3.per_minute * 60);
        }

    }

    private void generateHeartrateData(final HealthHeartRateSecond healthHeartRateSecond) {

        // Same lazy creation of the key 0 general session as in generateDailyDataV3, so step and
        // heart-rate measures end up in one session.
        SdkGeneralSession session = generalSessions.get(0);
        if (session == null) {
            session = new SdkGeneralSession(ConfigResponseFrameIdentifier.DAILY_WALKING_DATA);
            generalSessions.put(0, session);
            sessions.put(0, session);
        }

        int stopwatch = healthHeartRateSecond.startTime;

        // A null or empty item list adds nothing, but the session above has still been created.
        if(healthHeartRateSecond.items != null && !healthHeartRateSecond.items.isEmpty()) {
            for (HealthHeartRateSecondItem item: healthHeartRateSecond.items) {

                HeartRateData heartRateData = new HeartRateData();
                heartRateData.setResponseFrameID(SdkActivityType.WALKING.getID());
                heartRateData.setStopWatch(stopwatch);

                // The offset of an item moves the stopwatch for the following item, so the first
                // sample is stamped at startTime itself. For example, startTime 100 with offsets 2
                // and 3 gives stamps 100 and 102.
                stopwatch += item.offset;
                heartRateData.setHrValue(item.heartRateVal);

                session.addHRMeasureToSession(heartRateData.getStopWatch(), heartRateData);
                generateCsvString(null, activityID, SessionType.GENERAL_SESSION.getName(), ConfigResponseFrameIdentifier.HEART_RATE_DATA, heartRateData, heartRateData.getStopWatch(), item.offset);
            }
        }

    }

    private void generateSleepData(final Date healthDate, final HealthSleepV3 healthSleepV3, final List<HealthSleepV3Item> items) {

        // Only the day of month of this local date is used below, and it is compared with
        // get_up_day to tell whether the night ended on this day.
        final LocalDate healthLocalDate = healthDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        SdkLog.d(TAG, "Date : " + healthLocalDate);

        // CREATE SLEEP SESSION
        final SdkSleepSession sleepSession = new SdkSleepSession(ConfigResponseFrameIdentifier.SLEEPING_DATA);
        // Appended at the current size of each map, so each call adds a new sleep session rather
        // than replacing one.
        sessions.put(sessions.size(), sleepSession);
        sleepSessions.put(sleepSessions.size(), sleepSession);

        // Start the sleep pattern from the wake hour : "get_up_hour"
        int stopwatch = healthSleepV3.get_up_hour * 60 + healthSleepV3.get_up_minte;

        // Insert at the beginning unless the sleep is coming from the day before
        boolean insertAwakeAtBeginning = true;
        // Insert at the end unless the sleep is going to the next day
        boolean insertAwakeAtEnd = true;
        // Three cases. If the sleep starts and ends on the same day, awake markers go at both
        // ends. If it ends on this record's day, it began the day before and gets no leading
        // marker. Otherwise it runs past midnight: the timeline is anchored at 1440 minutes and
        // gets no trailing marker.
        if (healthSleepV3.get_up_day == healthSleepV3.fall_asleep_day) {
            // The sleep happened within this day
            insertAwakeAtBeginning = true;
            insertAwakeAtEnd = true;
        } else if (healthLocalDate.getDayOfMonth() == healthSleepV3.get_up_day) {
            // The sleep is coming from the day before and going to today
            insertAwakeAtBeginning = false;
        } else {
            // The sleep starts this day and goes on to the next day
            stopwatch = 1440; // End of the day in minutes
            insertAwakeAtEnd = false;
        }

        // Insert an awake flag just after the wake-up time
        if (insertAwakeAtEnd) {
            // The wake time is converted to seconds of the day, then moved one second later and
            // capped at SdkSession.ENDOFDAY. For example, a 7:30 wake-up gives 27000 + 1 = 27001.
            int awakeStartStopwatch = (healthSleepV3.get_up_hour * 60 + healthSleepV3.get_up_minte) * 60;
            SleepingData awakeSleepingData = new SleepingData();
            awakeSleepingData.setFlag(SleepingData.Flag.AWAKE.getFlagId());
            awakeStartStopwatch = Math.min(awakeStartStopwatch + 1, SdkSession.ENDOFDAY);
            awakeSleepingData.setStopWatch(awakeStartStopwatch);
            // The awake markers go into the session only; unlike the stage items they get no
            // response frame ID and no CSV line.
            sleepSession.addMeasureToSession(awakeStartStopwatch, awakeSleepingData);
            SdkLog.d(TAG, "Inserting IDO_AWAKE at the end of the night : " + Arrays.toString(SimpleDateUtils.secondsToHoursMinutesSeconds(awakeStartStopwatch)) + " (" + awakeStartStopwatch + ")");
        }

        // INSERT EVERY SLEEPING DATA
        for (int i = items.size() - 1; i >= 0; i--) {
            HealthSleepV3Item item = items.get(i);
            SleepingData sleepingData = new SleepingData();
            sleepingData.setResponseFrameID(SdkActivityType.SLEEPING.getID());

            // Stage codes 1 to 4 map to the awake-in-sleep, light, deep and REM flags; any other
            // code becomes EMPTY_SLEEP.
            switch (item.stage) {
                case 1: //AWAKE
                    sleepingData.setFlag(SleepingData.Flag.AWAKE_SLEEP.getFlagId());
                    break;
                case 2: //LIGHT_SLEEP
                    sleepingData.setFlag(SleepingData.Flag.LIGHT_SLEEP.getFlagId());
                    break;
                case 3: //DEEP_SLEEP
                    sleepingData.setFlag(SleepingData.Flag.DEEP_SLEEP.getFlagId());
                    break;
                case 4: //REM_SLEEP
                    sleepingData.setFlag(SleepingData.Flag.REM_SLEEP.getFlagId());
                    break;
                default:
                    sleepingData.setFlag(SleepingData.Flag.EMPTY_SLEEP.getFlagId());
                    break;
            }

            // Each stage is stamped at its end time in seconds. For example, waking at 7:30 gives
            // 450 minutes: a last item of 20 minutes is stamped at 27000 s, and the item before it
            // at 430 * 60 = 25800 s.
            final int sleepingDataStopwatch = stopwatch * 60;
            sleepingData.setStopWatch(sleepingDataStopwatch);

            sleepSession.addMeasureToSession(sleepingDataStopwatch, sleepingData);
            stopwatch -= item.duration;
            SdkLog.d(TAG, "Inserting " + sleepingData.getFlag().toString() + " at : " + Arrays.toString(SimpleDateUtils.secondsToHoursMinutesSeconds(sleepingDataStopwatch)) + " (" + sleepingDataStopwatch + ")");

            // The item duration is converted from minutes to seconds for the CSV, matching the
            // minute-to-second conversion of the stopwatch.
            generateCsvString(null, activityID, SessionType.SLEEP_SESSION.getName(), ConfigResponseFrameIdentifier.SLEEPING_DATA, sleepingData, sleepingData.getStopWatch(), item.duration * 60);
        }

        // Insert at the beginning if needed
        if (insertAwakeAtBeginning) {
            // The fall-asleep time is converted to seconds of the day. Clamping to 0 keeps it from
            // going negative but does not move a valid time.
            int awakeStartStopwatch = (healthSleepV3.fall_asleep_hour * 60 + healthSleepV3.fall_asleep_minte) * 60;
            SleepingData awakeSleepingData = new SleepingData();
            awakeSleepingData.setFlag(SleepingData.Flag.AWAKE.getFlagId());
            awakeStartStopwatch = Math.max(awakeStartStopwatch, 0);
            awakeSleepingData.setStopWatch(awakeStartStopwatch);
            sleepSession.addMeasureToSession(awakeStartStopwatch, awakeSleepingData);
            SdkLog.d(TAG, "Inserting IDO_AWAKE at the beginning of the night : " + Arrays.toString(SimpleDateUtils.secondsToHoursMinutesSeconds(awakeStartStopwatch)) + " (" + awakeStartStopwatch + ")");
        }
    }

    /**
     * Maps the posture code of a swimming record to an SdkSwimmingStroke; any code outside 0 to 4
     * gives UNKOWN.
     */
    public static SdkSwimmingStroke getSdkSwimStrokeFromIdoPosture(int swimmingPosture) {
        // For swimming posture :
        // 1 : Freestyle
        // 2 : Breast
        // 3 : Back Crawl
        // 4 : Butterfly
        // 0 : Medley
        switch (swimmingPosture) {
            case 0:
                return SdkSwimmingStroke.MEDLEY;
            case 1:
                return SdkSwimmingStroke.FREESTYLE;
            case 2:
                return SdkSwimmingStroke.BREASTSTROKE;
            case 3:
                return SdkSwimmingStroke.BACKSTROKE;
            case 4:
                return SdkSwimmingStroke.BUTTERFLY;
        }

        return SdkSwimmingStroke.UNKOWN;
    }

    /**
     * Header first, then the workout samples, so the CSV lists header lines before measures.
     */
    public void extract(final HealthActivityV3 healthActivityV3) {
        generateSdkHeaderV3(healthActivityV3);

        generateSportDataV3(healthActivityV3);
    }

    public void generateSdkHeaderV3(final HealthSportV3 healthSportV3) {
        CommonHeader commonHeader = new CommonHeader();
        // The record's calendar fields are read as local time in the system default zone.
        Date date = Date.from(LocalDateTime.of(healthSportV3.year, healthSportV3.month, healthSportV3.day, healthSportV3.hour, healthSportV3.minute, healthSportV3.second).atZone(ZoneId.systemDefault()).toInstant());
        commonHeader.setDate(date);
        commonHeader.setTotalActiveTime(healthSportV3.total_active_time*60); // minutes to seconds
        // Total duration is also filled from total_active_time, so both fields hold the same
        // number of seconds.
        commonHeader.setTotalDuration(healthSportV3.total_active_time*60); // minutes to seconds
        commonHeader.setTotalDistance(healthSportV3.total_distances);
        commonHeader.setTotalKCal(healthSportV3.total_rest_activity_calories);
        commonHeader.setActivityID(activityID);
        setCommonHeader(commonHeader);
        // The common header is written before the daily header, so the CSV order follows the order
        // of these calls.
        generateCsvStringHeader(commonHeader.toString());

        DailyHeader dailyHeader = new DailyHeader();
        dailyHeader.setTotalDistance(healthSportV3.total_distances);
        dailyHeader.setTotalSteps(healthSportV3.total_step);
        dailyHeader.setActivityID(activityID);
        setDailyHeader(dailyHeader);
        generateCsvStringHeader(dailyHeader.toString());
    }

    public void generateSdkHeaderV3(final HealthActivityV3 healthActivityV3) {
        CommonHeader commonHeader = new CommonHeader();
        Date date = Date.from(LocalDateTime.of(healthActivityV3.year, healthActivityV3.month, healthActivityV3.day, healthActivityV3.hour, healthActivityV3.minute, healthActivityV3.second).atZone(ZoneId.systemDefault()).toInstant());
        commonHeader.setDate(date);
        // Durations, distance and calories are passed as stored, without the minute-to-second
        // conversion used for daily records.
        commonHeader.setTotalDuration(healthActivityV3.durations);
        commonHeader.setTotalDistance(healthActivityV3.distance);
        commonHeader.setTotalKCal(healthActivityV3.calories);
        commonHeader.setActivityID(activityID);
        setCommonHeader(commonHeader);
        generateCsvStringHeader(commonHeader.toString());

        HeartRateHeader heartRateHeader = new HeartRateHeader();
        heartRateHeader.setMaximumHR(healthActivityV3.max_hr_value);
        heartRateHeader.setAverageHR(healthActivityV3.avg_hr_value);
        try {
            // Rest HR is the lowest recorded heart rate value
            final JSONArray jsonArray = new JSONArray(healthActivityV3.hr_data_vlaue);
            int restHR = Integer.MAX_VALUE;
            for (int i = 0; i < jsonArray.length(); i++) {
                final int value = jsonArray.getInt(i);
                if (value < restHR) {
                    restHR = value;
                }
            }
            // For an empty array the sentinel would remain, so rest HR is only set when at least
            // one sample exists.
            if (jsonArray.length() > 0) {
                heartRateHeader.setRestHR(restHR);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        heartRateHeader.setActivityID(activityID);
        setHeartRateHeader(heartRateHeader);
        generateCsvStringHeader(heartRateHeader.toString());

        GenericSportHeader sportHeader = new GenericSportHeader();
        sportHeader.setTotalDuration((long) healthActivityV3.durations);
        sportHeader.setActivityId(activityID);
        int sportId = getSdkSportId(IDOSport.getById(healthActivityV3.type));
        // When the activity type maps to OTHERS, the raw type is passed along with the id so it is
        // not lost.
        if (sportId == GenericSportHeader.SportId.OTHERS.getSportID()) {
            sportHeader.setSportId(Integer.valueOf(sportId), healthActivityV3.type);
        } else {
            sportHeader.setSportId(Integer.valueOf(sportId));
        }
        setGenericSportHeader(sportHeader);
        generateCsvStringHeader(sportHeader.toString());
    }

    public void generateEmptySwimmingSession(final HealthSwimming healthSwimming) {

        // Builds a session holding one SwimLengthData entry that summarises the whole swim, for
        // records with no per-length detail.
        final SdkSportSession sportSession = new SdkSportSession(ConfigResponseFrameIdentifier.SWIM_LENGTH_DATA);
        sessions.put(sessions.size(), sportSession);
        // Key 0 of sportSessions is overwritten, so a later sport extract on the same object
        // replaces this entry there, while sessions keeps both.
        sportSessions.put(0, sportSession);

        SwimLengthData data = new SwimLengthData();

        // The single entry is stamped at the total duration, counts as one length and carries the
        // average SWOLF and overall posture.
        data.setStopWatch(healthSwimming.duration);
        data.setSwimLength(1);
        data.setSwolf(healthSwimming.averageSWOLF);

        SdkSwimmingStroke swimmingStyle = getSdkSwimStrokeFromIdoPosture(healthSwimming.swimmingPosture);
        data.setSwimmingStroke(swimmingStyle);

        data.setResponseFrameID(SdkActivityType.CYCLING.getID());
        sportSession.addSwimLengthMeasureToSession(data.getStopWatch(), data);
        // These headers are the ones stored by generateSdkHeaderV3; when extract skipped that call
        // because a common header already existed, they are whatever was stored before. No CSV
        // line is written for this entry.
        sportSession.setSwimLengthHeader(getSwimLengthHeader());
        sportSession.setGenericSportHeader(getGenericSportHeader());
    }

    public void generateSwimmingPoolSession(final HealthSwimming healthSwimming) {

        final SdkSportSession sportSession = new SdkSportSession(ConfigResponseFrameIdentifier.SWIM_LENGTH_DATA);
        sessions.put(sessions.size(), sportSession);
        sportSessions.put(0, sportSession);

        sportSession.setSwimLengthHeader(getSwimLengthHeader());
        sportSession.setGenericSportHeader(getGenericSportHeader());

        // Each length is stamped with the running total of durations, marking its end. For
        // example, durations 30 and 28 give stamps 30 and 58.
        int cumulativeStopWatch = 0;

        for(HealthSwimmingDetail detail : healthSwimming.items) {

            final SwimLengthData swimLengthData = new SwimLengthData();

            cumulativeStopWatch += detail.duration;
            swimLengthData.setStopWatch(cumulativeStopWatch);
            swimLengthData.setSwimLength(1);
            swimLengthData.setSwolf(detail.swolf);

            SdkSwimmingStroke swimmingStyle = getSdkSwimStrokeFromIdoPosture(detail.swimmingPosture);
            swimLengthData.setSwimmingStroke(swimmingStyle);

            swimLengthData.setResponseFrameID(SdkActivityType.CYCLING.getID());
            sportSession.addSwimLengthMeasureToSession(swimLengthData.getStopWatch(), swimLengthData);

            // Here the stamp and the last CSV argument are both the cumulative time, not the
            // duration of the length.
            generateCsvString(null, activityID, SessionType.SPORT_SESSION.getName(), ConfigResponseFrameIdentifier.SWIM_LENGTH_DATA, swimLengthData, swimLengthData.getStopWatch(), cumulativeStopWatch);
        }
    }

    @Override
    public SwimLengthHeader getSwimLengthHeader() {
        // Reads the swim length header from the shared header object, where
        // generateSdkHeaderV3(HealthSwimming) stores it.
        return header.getSwimLengthHeader();
    }

    public void generateSportDataV3(final HealthActivityV3 healthActivityV3) {
        // Each call appends a new sport session to sessions and puts it at key 0 of sportSessions.
        final SdkSportSession sportSession = new SdkSportSession(ConfigResponseFrameIdentifier.RUNNING_DATA);
        sessions.put(sessions.size(), sportSession);
        sportSessions.put(0, sportSession);

        // The heart-rate spacing is the stored interval plus one, so an interval value of 4 gives
        // samples at 0, 5, 10 and so on.
        int sampling_interval = healthActivityV3.hr_data_interval_minute + 1;

        int stopwatch = 0;

        // The step total becomes a single speed-and-distance measure at stopwatch 0, with speed
        // and flag set to 0; when there are no steps it is skipped.
        if (healthActivityV3.step > 0) {
            SpeedAndDistanceData speedAndDistanceData = new SpeedAndDistanceData();
            speedAndDistanceData.setResponseFrameID(SdkActivityType.RUNNING.getID());
            speedAndDistanceData.setStopWatch(stopwatch);
            speedAndDistanceData.setSteps(healthActivityV3.step);
            speedAndDistanceData.setSpeed(0);
            speedAndDistanceData.setFlag(0);

            sportSession.addMeasureToSession(0, speedAndDistanceData);

            generateCsvString(null, activityID, SessionType.SPORT_SESSION.getName(), ConfigResponseFrameIdentifier.SPEED_AND_DISTANCE_DATA, speedAndDistanceData, speedAndDistanceData.getStopWatch(), sampling_interval);
        }

        try {
            final JSONArray jsonArray = new JSONArray(healthActivityV3.hr_data_vlaue);
            // Heart-rate samples restart the timeline at 0, independent of the step measure.
            stopwatch = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                final int value = (Integer) jsonArray.get(i);

                HeartRateData heartRateData = new HeartRateData();
                heartRateData.setResponseFrameID(SdkActivityType.RUNNING.getID());
                heartRateData.setStopWatch(stopwatch);

                stopwatch += sampling_interval;
                heartRateData.setHrValue(value);

                sportSession.addHRMeasureToSession(heartRateData.getStopWatch(), heartRateData);

                generateCsvString(null, activityID, SessionType.SPORT_SESSION.getName(), ConfigResponseFrameIdentifier.HEART_RATE_DATA, heartRateData, heartRateData.getStopWatch(), sampling_interval);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Header first, then one daily walking measure per interval item.
     */
    public void extract(final HealthSportV3 healthSportV3) {
        generateSdkHeaderV3(healthSportV3);

        generateDailyDataV3(healthSportV3);
    }

    public void extract(final HealthHeartRateSecond healthHeartRateSecond) {
        // Only the first record processed sets the common header, from the date of this record.
        if (!checkCommonHeader()) {
            generateSdkHeader(healthHeartRateSecond.getDate());
        }

        // Generate HR header
        ArrayList<HealthHeartRateItem> crappyHRData = new ArrayList<>();
        for (HealthHeartRateSecondItem item : healthHeartRateSecond.getItems()) {
            final HealthHeartRateItem tmp = new HealthHeartRateItem();
            tmp.setDate(healthHeartRateSecond.getDate());
            tmp.setHeartRaveValue(item.heartRateVal);
            crappyHRData.add(tmp);
        }
        generateHeartrateHeader(crappyHRData);

        // Generate HR data
        generateHeartrateData(healthHeartRateSecond);
    }

    public void extract(long healthTimeMillis, final HealthSleepV3 healthSleepV3, final List<HealthSleepV3Item> items) {

        // The epoch milliseconds become the Date used both for the header and to find the calendar
        // day in generateSleepData.
        final Date date = new Date(healthTimeMillis);

        if (!checkCommonHeader()) {
            generateSdkHeader(date);
        }

        // Generate Sleep data
        generateSleepData(date, healthSleepV3, items);
    }

    public void generateSdkHeaderV3(final HealthSwimming healthSwimming) {

        CommonHeader commonHeader = new CommonHeader();
        // The common and sport headers of a swim are tagged with the OTHER response frame ID.
        commonHeader.setResponseFrameID(SdkActivityType.OTHER.getID());

        Date date = Date.from(LocalDateTime.of(healthSwimming.year, healthSwimming.month, healthSwimming.day, healthSwimming.hour, healthSwimming.minute, healthSwimming.second).atZone(ZoneId.systemDefault()).toInstant());
        commonHeader.setDate(date);
        commonHeader.setTotalDuration(healthSwimming.duration);
        commonHeader.setTotalDistance(healthSwimming.distance);
        commonHeader.setAvgSpeed(healthSwimming.avg_speed);
        commonHeader.setTotalKCal(healthSwimming.calories);
        commonHeader.setActivityID(activityID);
        setCommonHeader(commonHeader);
        generateCsvStringHeader(commonHeader.toString());

        GenericSportHeader sportHeader = new GenericSportHeader();
        sportHeader.setResponseFrameID(SdkActivityType.OTHER.getID());
        sportHeader.setTotalDuration((long) healthSwimming.duration);
        sportHeader.setActivityId(activityID);

        // OTHERS is the default, so a type that is neither pool nor open keeps that sport id.
        int sportId =  Integer.valueOf(GenericSportHeader.SportId.OTHERS.getSportID());
        if (healthSwimming.type == IDO_SWIMMIMG_TYPE_POOL) {
            SdkLog.d(TAG, "Swimming type : POOL");
            // Pool length is only set for pool swims; open-water headers leave it unset.
            sportHeader.setSwimmingPoolLength(healthSwimming.poolDistance);
            sportId = getSdkSportId(IDOSport.SWIM_IN_DOOR);
        }
        else if (healthSwimming.type == IDO_SWIMMIMG_TYPE_OPEN) {
            SdkLog.d(TAG, "Swimming type : OPEN");
            sportId = getSdkSportId(IDOSport.SWIM_OPEN);
        }

        sportHeader.setSportId(Integer.valueOf(sportId));
        setGenericSportHeader(sportHeader);
        generateCsvStringHeader(sportHeader.toString());

        SwimLengthHeader swimLengthHeader = new SwimLengthHeader();

        // The trip count becomes the number of lengths only for pool swims.
        if(healthSwimming.type == IDO_SWIMMIMG_TYPE_POOL) {
            swimLengthHeader.setNumberOfLength(healthSwimming.trips);
        }

        swimLengthHeader.setSwolf(healthSwimming.averageSWOLF);
        swimLengthHeader.setSwimmingStroke(getSdkSwimStrokeFromIdoPosture(healthSwimming.swimmingPosture));
        swimLengthHeader.setResponseFrameID(SdkActivityType.SWIMMING_LENGTH.getID());

        // Stored on the shared header, so getSwimLengthHeader and the session builders can read it
        // later.
        header.setSwimLengthHeader(swimLengthHeader);
        generateCsvStringHeader(swimLengthHeader.toString());
    }

    public void extract(final HealthSwimming healthSwimming) {

        // The headers, including the swim length header the sessions read, are only built when no
        // common header exists yet.
        if (!checkCommonHeader()) {
            generateSdkHeaderV3(healthSwimming);
        }

        // Pool swims with detail items get one entry per length; pool swims without them fall back
        // to a single summary entry.
        if(healthSwimming.type == IDO_SWIMMIMG_TYPE_POOL) {
            if(healthSwimming.items != null) {
                generateSwimmingPoolSession(healthSwimming);
            } else {
                // Pool swimming without swim length information
                generateEmptySwimmingSession(healthSwimming);
            }
        }

        // A type that is neither pool nor open builds no session here, only the headers when they
        // were missing.
        if(healthSwimming.type == IDO_SWIMMIMG_TYPE_OPEN) {
            // Open water swimming provides no swim length information
            generateEmptySwimmingSession(healthSwimming);
        }
    }

}

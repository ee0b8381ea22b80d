/*
 * Turns the headers and measure lists of decoded response frames into the sessions of one
 * activity, and writes a CSV row through the activity for most headers and for every accepted
 * measure. Header callbacks, and the sleeping data callback, open or reuse general, sport or sleep
 * sessions. They file them under running indices in the shared session maps and make them the
 * working session. Data callbacks then pass each measure with a usable stopwatch, through a
 * per-kind callback, to whichever session is current. For daily activities, sport headers without
 * a start time are queued and back-filled from the next known start, and measures or heart-rate
 * samples past an automatic sport session's end go to the current general session. Calls must run
 * as init, then initFrame before each frame's callbacks and cleanFrame after it, and close at the
 * end.
 */
package dec.geo.sdk.businesslayer.data.factories;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.IAutomaticMeasure;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.SdkGeneralSession;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSleepSession;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.SessionType;
import dec.geo.sdk.businesslayer.data.dataframe.DailyWalkingData;
import dec.geo.sdk.businesslayer.data.dataframe.GpsData;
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
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Processes the measures of the response frames and adds them to the current
 * or right session.
 * @param <T> : Activity
 */
public class SessionFactoryShared<T extends SdkActivity> extends SessionFactory {
    /**
     * Activity associated to the SessionFactory.
     */
    private T activityRef;

    /**
     * Index of the current SdkSession.
     */
    private int sessionIndex = 0;

    /**
     * Index of the current SdkSportSession.
     */
    private int sportSessionIndex = 0;

    /**
     * Index of the current SdkGeneralSession.
     */
    private int generalSessionIndex = 0;

    /**
     * Index of the current SdkSleepSession.
     */
    private int sleepSessionIndex = 0;

    /**
     * Working session.
     */
    private SdkSession session = null;

    /**
     * Sport headers still waiting for a start stopwatch, keyed by the sport session index they
     * were registered for. init builds it in reverse key order, so iteration runs from the latest
     * header back to the earliest, and a second header put under an existing key replaces the
     * first.
     */
    SortedMap<Integer, IAutomaticMeasure> automaticHeader;

    /**
     * Frame being processed, set by initFrame and cleared by cleanFrame; copyOneMeasureToSession
     * reads its string for every CSV row, so measures must be delivered while it is set.
     */
    private ResponseFrame responseFrame;
    /**
     * Scratch holder for the measure being cast in the daily walking and sleeping loops; it is
     * reset at each frame boundary.
     */
    private SdkActivityMeasure castedMeasure;
    /**
     * Stopwatch of the latest accepted measure, shared between the copy path, which hands it to
     * the session callback and the CSV row, and the header methods, which read 0 as no measure
     * taken since init.
     */
    private Integer measureStopWatch;
    /**
     * Elapsed time the session computed for the previous daily walking or sleeping measure; it is
     * written after each copy, so a measure's CSV row carries the value left by the measure before
     * it.
     */
    private Integer elapsedTimeForThisMeasure;

    private static final String TAG = SessionFactoryShared.class.getSimpleName();

    /**
     * The activity is kept for the factory's whole life; init, close and every CSV write go
     * through it.
     */
    public SessionFactoryShared(T activity) {
        activityRef = activity;
    }

    /**
     * Files one measure with its stopwatch into the working session, so that one copy loop can
     * serve every measure kind.
     */
    public interface ISessionAddData {
        void addData(Integer stopWatch, SdkActivityMeasure iSdkActivityMeasure);
    }

    /**
     * Each of these factories returns a lambda that reads the session field when it runs, not when
     * it is built, so a session switch made in copyOneMeasureToSession just before the call
     * changes where the measure lands.
     */
    private ISessionAddData addAltimeterDataToSession() {
        return (stopWatch, iSdkActivityMeasure) -> {
            session.addAltimeterMeasureToSession(stopWatch, iSdkActivityMeasure);
        };
    }

    private ISessionAddData addBikingCadenceDataToSession() {
        return (stopWatch, iSdkActivityMeasure) -> {
            session.addBikingCadenceMeasureToSession(stopWatch, iSdkActivityMeasure);
        };
    }

    private ISessionAddData addBikingPowerDataToSession() {
        return (stopWatch, iSdkActivityMeasure) -> {
            session.addBikingPowerMeasureToSession(stopWatch, iSdkActivityMeasure);
        };
    }

    private ISessionAddData addBikingSpeedDataToSession() {
        return (stopWatch, iSdkActivityMeasure) -> {
            session.addBikingSpeedMeasureToSession(stopWatch, iSdkActivityMeasure);
        };
    }

    /**
     * Generic variant used for daily walking, sleeping and speed and distance measures, which all
     * go through the session's plain addMeasureToSession.
     */
    private ISessionAddData addDataToSession() {
        return (stopWatch, iSdkActivityMeasure) -> {
            session.addMeasureToSession(stopWatch, iSdkActivityMeasure);
        };
    }

    private ISessionAddData addGpsDataToSession() {
        return (stopWatch, iSdkActivityMeasure) -> {
            session.addGpsMeasureToSession(stopWatch, iSdkActivityMeasure);
        };
    }

    private ISessionAddData addHRDataToSession() {
        return (stopWatch, iSdkActivityMeasure) -> {
            session.addHRMeasureToSession(stopWatch, iSdkActivityMeasure);
        };
    }

    private ISessionAddData addLapDataToSession() {
        return (stopWatch, iSdkActivityMeasure) -> {
            session.addLapMeasureToSession(stopWatch, iSdkActivityMeasure);
        };
    }

    private ISessionAddData addSwimLengthDataToSession() {
        return (stopWatch, iSdkActivityMeasure) -> {
            session.addSwimLengthMeasureToSession(stopWatch, iSdkActivityMeasure);
        };
    }

    /**
     * Runs at close for daily activities: in each sport session, heart-rate samples stamped after
     * start plus total duration move to the general session at generalSessionIndex, the one opened
     * last. Example: start 500 and duration 300 keep a sample at 800 but move one at 801. Removal
     * goes through the iterator so the map can shrink while it is walked.
     */
    private void checkHeartRateDataOfAutomaticSport() {
        for (Map.Entry<Integer, SdkSportSession> sdkSportSessionEntry : smSportSessions.entrySet()) {
            int currentSportSessionDuration = sdkSportSessionEntry.getValue().getTotalDuration();
            int currentSportSessionStartTime = sdkSportSessionEntry.getValue().getStartTime();
            if (sdkSportSessionEntry.getValue().getSessionsHeartRateMeasures() != null) {
                Iterator<Map.Entry<Integer, SdkActivityMeasure>> heartRateMeasuresIterator = sdkSportSessionEntry.getValue().getSessionsHeartRateMeasures().entrySet().iterator();
                while (heartRateMeasuresIterator.hasNext()) {
                    Map.Entry<Integer, SdkActivityMeasure> currentHR = heartRateMeasuresIterator.next();
                    int currentHRStopWatch = currentHR.getValue().getStopWatch();
                    if (currentHRStopWatch > currentSportSessionStartTime + currentSportSessionDuration) {
                        smGeneralSessions.get(generalSessionIndex).addHRMeasureToSession(currentHRStopWatch, currentHR.getValue());
                        heartRateMeasuresIterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Copy the measure list and add it to the current session
     * @param listMeasures measure list
     * @param <U> type of sport data
     */
    private <U extends SdkActivityMeasure> void copyMeasuresToSession(List<U> listMeasures, ISessionAddData addDataCallback, ConfigResponseFrameIdentifier receiveFrameIdentifier) {
        int i = 0;
        SdkActivityMeasure currentMeasure = null;
        // Each measure is handled in its own try, so an exception thrown for one measure is
        // printed and the loop goes on with the next instead of dropping the rest of the list.
        for (i = 0; i < listMeasures.size(); i++) {
            try {
                currentMeasure = listMeasures.get(i);
                if (currentMeasure.getStopWatch() < 0) {
                    continue;
                }
                // Stored in the shared field because copyOneMeasureToSession, the callback and the
                // CSV row all read the stopwatch from there.
                measureStopWatch = currentMeasure.getStopWatch();
                if ((measureStopWatch == null) || (measureStopWatch < 0)) {
                    continue;
                }
                copyOneMeasureToSession(currentMeasure, addDataCallback, receiveFrameIdentifier);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The order matters: the session is switched first, then a pending automatic header is
     * anchored to this measure, then the callback files it into the now-current session and the
     * CSV row records that session's type.
     */
    private void copyOneMeasureToSession(SdkActivityMeasure currentMeasure, ISessionAddData addDataCallback, ConfigResponseFrameIdentifier receiveFrameIdentifier) {
        switchSessionForAutomaticMeasureOutOfRange(currentMeasure);
        setStopWatchAutomaticHeaderWithFirstMeasure(currentMeasure);
        addDataCallback.addData(measureStopWatch, currentMeasure);
        activityRef.generateCsvString(responseFrame.getResponseFrameString(), activityRef.getActivityID(), session.getSessionType().name(), receiveFrameIdentifier, currentMeasure, measureStopWatch, elapsedTimeForThisMeasure);
    }

    /**
     * True only when a daily activity is filling a sport session; only then can measures spill
     * over into the general session.
     */
    private boolean isAutomaticSession() {
        return activityRef.isDailyActivity() && (session.getSessionType() == SessionType.SPORT_SESSION);
    }

    /**
     * Anchors queued headers on the first measure that reaches the sport session at
     * sportSessionIndex. If its stopwatch header, or else its speed and distance header, has no
     * stopwatch yet, that header takes the measure's stopwatch and the queue is back-filled from
     * it. Example: a first measure at 900 sets the header to 900, and an older queued header with
     * duration 100 and no stopwatch gets 800.
     */
    private void setStopWatchAutomaticHeaderWithFirstMeasure(SdkActivityMeasure firstMeasure) {
        SdkSportSession currentSportSession = smSportSessions.get(sportSessionIndex);
        if ((automaticHeader.size() > 0) && (currentSportSession != null)) {
            if ((currentSportSession.getStopWatchHeader() != null) && (currentSportSession.getStopWatchHeader().getStopWatch() == null)) {
                currentSportSession.getStopWatchHeader().setStopwatch(firstMeasure.getStopWatch());
                setStopWatchForStopWatchHeader(firstMeasure.getStopWatch());
                // Returning leaves the speed and distance header of the same session untouched
                // once the stopwatch header has been anchored.
                return;
            }
            if ((currentSportSession.getSpeedAndDistanceHeader() != null) && (currentSportSession.getSpeedAndDistanceHeader().getStopWatch() == null)) {
                currentSportSession.getSpeedAndDistanceHeader().setStopWatch(firstMeasure.getStopWatch());
                setStopWatchForStopWatchHeader(firstMeasure.getStopWatch());
            }
        }
    }

    /**
     * Back-fills start times for automatic headers that have none. It walks from the last header
     * to the first and sets each start to the next known start minus that header's total duration.
     * Example: bound 1000, headers 2 (duration 300) and 1 (duration 200), neither with a
     * stopwatch: header 2 gets 700, then header 1 gets 700 - 200 = 500. Every header's start, known
     * or computed, becomes the bound. The map is emptied afterwards, so each header is filled at most
     * once.
     */
    private void setStopWatchForStopWatchHeader(int endOfDay) {
        if (automaticHeader.size() > 0) {
            int differenceStopWatch = endOfDay;
            for (Map.Entry<Integer, IAutomaticMeasure> iAutomaticMeasure : automaticHeader.entrySet()) {
                if (iAutomaticMeasure.getValue().getStopWatch() == null) {
                    iAutomaticMeasure.getValue().setStopWatch(differenceStopWatch - iAutomaticMeasure.getValue().getTotalDuration());
                }
                differenceStopWatch = iAutomaticMeasure.getValue().getStopWatch();

            }
            automaticHeader.clear();
        }
    }

    /**
     * Moves a measure of an automatic sport session to the general session at generalSessionIndex
     * once it lies beyond the header's start plus total duration; while the start is still null,
     * no switch happens. The switch stays in the session field, so the rest of the same list also
     * goes to the general session.
     */
    private void switchSessionForAutomaticMeasureOutOfRange(SdkActivityMeasure measure) {
        if (isAutomaticSession() && (session.getAutomaticHeader() != null)) {
            Integer automaticSessionStartTime = session.getAutomaticHeader().getStopWatch();
            Integer automaticSessionDuration = session.getAutomaticHeader().getTotalDuration();
            if ((automaticSessionStartTime != null) && (measure.getStopWatch() > (automaticSessionStartTime + automaticSessionDuration))) {
                session = smGeneralSessions.get(generalSessionIndex);
            }
        }

    }

    @Override
    public void close() {
        if (automaticHeader.size() > 0) {
            setStopWatchForStopWatchHeader(SdkSession.ENDOFDAY);
        }
        if (activityRef.isDailyActivity()) {
            checkHeartRateDataOfAutomaticSport();
        }
    }

    @Override
    public void init() {
        hmSessions = new HashMap<>();
        smGeneralSessions = new TreeMap<>();
        smSportSessions = new TreeMap<>();
        smIdleSessions = new TreeMap<>();
        smSleepSessions = new TreeMap<>();
        // Reverse key order makes back-fill walk from the latest sport session down to the
        // earliest.
        automaticHeader = new TreeMap<>(Collections.reverseOrder());
        sessionIndex = 0;
        sportSessionIndex = 0;
        generalSessionIndex = 0;
        sleepSessionIndex = 0;
        session = null;
        // Zero is the marker the header methods test to know that no measure has been taken yet.
        measureStopWatch = 0;
        elapsedTimeForThisMeasure = 0;
        activityRef.cleanCsvMemory();
        activityRef.generateCsvStringHeader(activityRef.getCommonHeader().toString());
    }

    @Override
    public void rfAltimeterData(List d) throws NoSuchMethodError  {
        // Data callbacks reload the working session from hmSessions by sessionIndex; sessionIndex
        // does not change on a switch to a general session, so this undoes such a switch from an
        // earlier list.
        session = hmSessions.get(sessionIndex);
        copyMeasuresToSession(d, addAltimeterDataToSession(), ConfigResponseFrameIdentifier.ALTIMETER_DATA);
    }

    @Override
    public void rfAltimeterHeader(AltimeterHeader h) throws NoSuchMethodError  {
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfBikingCadenceData(List d) throws NoSuchMethodError  {
        session = hmSessions.get(sessionIndex);
        copyMeasuresToSession(d, addBikingCadenceDataToSession(), ConfigResponseFrameIdentifier.BIKING_CADENCE_DATA);
    }

    @Override
    public void rfBikingCadenceHeader(BikingCadenceHeader h) throws NoSuchMethodError  {
        session = hmSessions.get(sessionIndex);
        // Moves measureStopWatch to the end of the previous measure's span minus one, or to
        // DUMB_EMPTY_VALUE when no measure has been taken since init. Example: previous stopwatch
        // 600 and elapsed time 60 give 600 + 60 - 1 = 659.
        measureStopWatch = ((measureStopWatch == 0) ? SdkActivity.DUMB_EMPTY_VALUE : (measureStopWatch + elapsedTimeForThisMeasure) - 1);
        session.setBikingCadenceHeader(h);
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfBikingPowerData(List d) throws NoSuchMethodError  {
        session = hmSessions.get(sessionIndex);
        copyMeasuresToSession(d, addBikingPowerDataToSession(), ConfigResponseFrameIdentifier.BIKING_POWER_DATA);
    }

    @Override
    public void rfBikingPowerHeader(BikingPowerHeader h) throws NoSuchMethodError  {
        session = hmSessions.get(sessionIndex);
        // Same stopwatch update as for the cadence header.
        measureStopWatch = ((measureStopWatch == 0) ? SdkActivity.DUMB_EMPTY_VALUE : (measureStopWatch + elapsedTimeForThisMeasure) - 1);
        session.setBikingPowerHeader(h);
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfBikingSpeedData(List d) throws NoSuchMethodError  {
        session = hmSessions.get(sessionIndex);
        copyMeasuresToSession(d, addBikingSpeedDataToSession(), ConfigResponseFrameIdentifier.BIKING_SPEED_DATA);
    }

    @Override
    public void rfBikingSpeedHeader(BikingSpeedHeader h) throws NoSuchMethodError  {
        session = hmSessions.get(sessionIndex);
        measureStopWatch = ((measureStopWatch == 0) ? SdkActivity.DUMB_EMPTY_VALUE : (measureStopWatch + elapsedTimeForThisMeasure) - 1);
        session.setBikingSpeedHeader(h);
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfCommonHeader(CommonHeader h) throws NoSuchMethodError  {
        // For daily activities the common header's stopwatch is the bound that back-fills every
        // queued sport header, after which the queue is empty.
        if (activityRef.isDailyActivity()) {
            setStopWatchForStopWatchHeader(h.getStopWatch());
        }
    }

    @Override
    public void rfDailyHeader(DailyHeader h) {
        // Every daily header opens a new general session. sessionIndex is incremented from its
        // current value, while generalSessionIndex comes from the general map size, so general
        // sessions are numbered 1, 2, 3 in arrival order.
        session = new SdkGeneralSession(ConfigResponseFrameIdentifier.DAILY_WALKING_DATA);
        session.setSessionType(SessionType.GENERAL_SESSION);
        session.setSessionsHeader(h);
        sessionIndex++;
        generalSessionIndex = smGeneralSessions.size() + 1;
        hmSessions.put(sessionIndex, session);
        smGeneralSessions.put(generalSessionIndex, (SdkGeneralSession) session);
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfDailyWalkingData(List d) throws NoSuchMethodError {
        // Each element must be a DailyWalkingData; another type throws ClassCastException out of
        // this method, since this loop has no catch.
        for (Object dailyWalkingData: d) {
            castedMeasure = (DailyWalkingData) dailyWalkingData;
            measureStopWatch = castedMeasure.getStopWatch();
            if ((measureStopWatch == null) || (measureStopWatch < 0)) {
                continue;
            }
            // When a header has since made a sport or sleep session current, walking data goes
            // back to the latest general session.
            if (!session.getSessionType().equals(SessionType.GENERAL_SESSION)) {
                session = smGeneralSessions.get(generalSessionIndex);
            }
            copyOneMeasureToSession(castedMeasure, addDataToSession(), ConfigResponseFrameIdentifier.DAILY_WALKING_DATA);
            // Read after the copy, so this is the value the next measure's CSV row will carry.
            elapsedTimeForThisMeasure = session.getElapsedTimeForThisMeasure(measureStopWatch);
        }
    }

    @Override
    public void rfGenericSportHeader(GenericSportHeader h) throws NoSuchMethodError {
        // Consecutive sport headers share one sport session: a new one opens only when none is
        // current or the current one is of another type, and the header is set on whichever is
        // current.
        if ((session == null) || (!session.getSessionType().equals(SessionType.SPORT_SESSION))) {
            session = new SdkSportSession(ConfigResponseFrameIdentifier.GENERIC_SPORT_HEADER);
            session.setSessionType(SessionType.SPORT_SESSION);
            sessionIndex = hmSessions.size() + 1;
            sportSessionIndex = smSportSessions.size() + 1;
            hmSessions.put(sessionIndex, session);
            smSportSessions.put(sportSessionIndex,  (SdkSportSession) session);
        }
        session.setSessionsHeader(h);
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfGpsData(List d) throws NoSuchMethodError  {
        // The 10^7 modifier is applied in place to every element before any stopwatch check, so
        // points that are later skipped are changed too.
        for (Object i: d) {
            ((GpsData) i).applyGpsDataModifier(Math.pow(10, 7));
        }
        session = hmSessions.get(sessionIndex);
        copyMeasuresToSession(d, addGpsDataToSession(), ConfigResponseFrameIdentifier.GPS_DATA);
    }

    @Override
    public void rfGpsHeader(GpsHeader h) throws NoSuchMethodError {
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfHeartRateData(List d) throws NoSuchMethodError {
        // Unlike the other data callbacks, this one does not reload the session, so heart-rate
        // samples go to whatever session the last callback left current, a general session
        // included.
        copyMeasuresToSession(d, addHRDataToSession(), ConfigResponseFrameIdentifier.HEART_RATE_DATA);
    }

    @Override
    public void rfHeartRateHeader(HeartRateHeader h) throws NoSuchMethodError {
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfLapData(List d) throws NoSuchMethodError {
        session = hmSessions.get(sessionIndex);
        copyMeasuresToSession(d, addLapDataToSession(), ConfigResponseFrameIdentifier.LAP_DATA);
    }

    @Override
    public void rfMultiAltimeterData(List d) throws NoSuchMethodError  {
        session = hmSessions.get(sessionIndex);
        copyMeasuresToSession(d, addAltimeterDataToSession(), ConfigResponseFrameIdentifier.MULTI_ALTIMETER_DATA);
    }

    @Override
    public void rfMultiAltimeterHeader(MultiAltimeterHeader h) throws NoSuchMethodError  {
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfSleepingData(List d) throws NoSuchMethodError {
        for (Object sleepingData: d) {
            castedMeasure = (SleepingData) sleepingData;
            measureStopWatch = castedMeasure.getStopWatch();
            // Sleeping data skips only null and DUMB_EMPTY_VALUE stopwatches; negative ones are
            // not filtered here.
            if ((measureStopWatch == null) || (measureStopWatch == SdkActivity.DUMB_EMPTY_VALUE)) {
                continue;
            }
            // A sleep session opens whenever the working session is not one already, so an
            // unbroken run of sleeping frames fills a single sleep session.
            if ((session == null) || (!session.getSessionType().equals(SessionType.SLEEP_SESSION))) {
                session = new SdkSleepSession(ConfigResponseFrameIdentifier.SLEEPING_DATA);
                session.setSessionType(SessionType.SLEEP_SESSION);
                sessionIndex = hmSessions.size() + 1;
                sleepSessionIndex = smSleepSessions.size() + 1;
                hmSessions.put(sessionIndex, session);
                smSleepSessions.put(sleepSessionIndex,  (SdkSleepSession) session);
            }
            copyOneMeasureToSession(castedMeasure, addDataToSession(), ConfigResponseFrameIdentifier.SLEEPING_DATA);
            elapsedTimeForThisMeasure = session.getElapsedTimeForThisMeasure(measureStopWatch);
        }
    }

    @Override
    public void rfSpeedAndDistanceData(List d) throws NoSuchMethodError {
        for (Object speedAndDistanceData: d) {
            // Each element becomes a new SpeedAndDistanceData through copyMeasure, and the
            // activity type is then set on that new object before it is filed.
            SpeedAndDistanceData measure = new SpeedAndDistanceData();
            measure.copyMeasure((SpeedAndDistanceData) speedAndDistanceData);
            if ((measure.getStopWatch() != null) && (measure.getStopWatch() < 0)) {
                continue;
            }
            measureStopWatch = measure.getStopWatch();
            if ((measureStopWatch == null) || (measureStopWatch == SdkActivity.DUMB_EMPTY_VALUE)) {
                continue;
            }
            ConfigResponseFrameIdentifier sessionHeaderIdentifier = ConfigResponseFrameIdentifier.SPEED_AND_DISTANCE_DATA;
            // Uses the working session as earlier callbacks left it, with no reload; its speed and
            // distance header, when present, supplies the activity type.
            SpeedAndDistanceHeader speedAndDistanceHeader = (SpeedAndDistanceHeader) session.getSessionHeader(sessionHeaderIdentifier);
            if (speedAndDistanceHeader != null) {
                measure.setActivityType(speedAndDistanceHeader.getActivityType());
            } else {
                measure.setActivityType(SdkActivityType.SPEED_AND_DISTANCE_UNDEFINED);
            }
            copyOneMeasureToSession(measure, addDataToSession(), sessionHeaderIdentifier);
        }
    }

    @Override
    public void rfSpeedAndDistanceHeader(SpeedAndDistanceHeader h) throws NoSuchMethodError  {
        // In a daily activity every speed and distance header opens a new sport session and is
        // queued. Otherwise only a header arriving with no session opens one and is queued, and
        // later ones are just set on the current session.
        if ((session == null) || (activityRef.isDailyActivity())) {
            session = new SdkSportSession(ConfigResponseFrameIdentifier.SPEED_AND_DISTANCE_HEADER);
            session.setSessionType(SessionType.SPORT_SESSION);
            // The key is taken from the old sportSessionIndex before it is reassigned below, so it
            // matches the new session's index when that old index equalled the sport map size.
            automaticHeader.put(sportSessionIndex + 1, h);
            sessionIndex = hmSessions.size() + 1;
            sportSessionIndex = smSportSessions.size() + 1;
            hmSessions.put(sessionIndex, session);
            smSportSessions.put(sportSessionIndex,  (SdkSportSession) session);
        }
        session.setSessionsHeader(h);
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfStopWatchHeader(StopWatchHeader h) throws NoSuchMethodError  {
        // Daily session -> Force header stopwatch
        if (activityRef.isDailyActivity()) {
            session = new SdkSportSession(ConfigResponseFrameIdentifier.LAP_DATA);
            // Each daily stopwatch header opens its own sport session, queued under the same key
            // that the pre-increment below gives it in smSportSessions.
            automaticHeader.put(sportSessionIndex + 1, h);
            session.setSessionType(SessionType.SPORT_SESSION);
            session.setSessionsHeader(h);
            sessionIndex = hmSessions.size() + 1;
            hmSessions.put(sessionIndex, session);
            smSportSessions.put(++sportSessionIndex,  (SdkSportSession) session);
        } else {
            // Outside daily activities the header sets its activity type from its sport ID and
            // opens a session only when none exists. Otherwise it is written to the CSV but not
            // attached to the current session.
            h.setActivityTypeBySportID();
            if (session == null) {
                session = new SdkSportSession(ConfigResponseFrameIdentifier.LAP_DATA);
                session.setSessionType(SessionType.SPORT_SESSION);
                session.setSessionsHeader(h);
                sessionIndex = hmSessions.size() + 1;
                hmSessions.put(sessionIndex, session);
                smSportSessions.put(++sportSessionIndex,  (SdkSportSession) session);
            }
        }
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfSwimLapHeader(SwimLapHeader h) throws NoSuchMethodError  {
        // As with generic sport headers, an open sport session is reused, but here the header is
        // set only on a newly opened session, never on a reused one.
        if ((session == null) || (!session.getSessionType().equals(SessionType.SPORT_SESSION))) {
            session = new SdkSportSession(ConfigResponseFrameIdentifier.SWIMLAP_HEADER);
            session.setSessionType(SessionType.SPORT_SESSION);
            session.setSessionsHeader(h);
            sessionIndex = hmSessions.size() + 1;
            hmSessions.put(sessionIndex, session);
            smSportSessions.put(++sportSessionIndex,  (SdkSportSession) session);
        }
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfSwimLengthData(List d) throws NoSuchMethodError  {
        session = hmSessions.get(sessionIndex);
        copyMeasuresToSession(d, addSwimLengthDataToSession(), ConfigResponseFrameIdentifier.SWIM_LENGTH_DATA);
    }

    @Override
    public void rfSwimLengthHeader(SwimLengthHeader h) throws NoSuchMethodError  {
        session = hmSessions.get(sessionIndex);
        // Same stopwatch update as for the biking headers.
        measureStopWatch = ((measureStopWatch == 0) ? SdkActivity.DUMB_EMPTY_VALUE : (measureStopWatch + elapsedTimeForThisMeasure) - 1);
        session.setSwimLengthHeader(h);
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void rfVO2MaxCFIHeader(VO2MaxCFIHeader h) throws NoSuchMethodError  {
        session = hmSessions.get(sessionIndex);
        measureStopWatch = ((measureStopWatch == 0) ? SdkActivity.DUMB_EMPTY_VALUE : (measureStopWatch + elapsedTimeForThisMeasure) - 1);
        session.setVo2MaxCFIHeader(h);
        activityRef.generateCsvStringHeader(h.toString());
    }

    @Override
    public void cleanFrame() {
        // Dropping the frame ends the window for copying measures, since every copy reads it to
        // build the CSV row.
        responseFrame = null;
        castedMeasure = null;
    }

    @Override
    public void initFrame(ResponseFrame responseFrame) {
        // Called before each frame's callbacks; clearing castedMeasure keeps the previous frame's
        // measure from carrying over.
        castedMeasure = null;
        this.responseFrame = responseFrame;
    }
}

package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.headerframe.BikingCadenceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingPowerHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingSpeedHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DailyHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.RunningHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SpeedAndDistanceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLapHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLengthHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimmingHeader;
import dec.geo.sdk.businesslayer.data.headerframe.VO2MaxCFIHeader;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.Collection;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A session of activity measures, with its headers and the measures of each sensor type.
 */
public class SdkSession {
    public static String TAG = "SdkSession";

    // last second of a day
    public static final Integer ENDOFDAY = 24 * 60 * 60 - 1;

    // the daily summary header
    protected DailyHeader dailyHeader;
    protected GenericSportHeader genericSportHeader;
    protected RunningHeader runningHeader;
    protected SwimmingHeader swimHeader;
    protected SwimLapHeader swimLapHeader;
    protected SwimLengthHeader swimLengthHeader;
    protected SpeedAndDistanceHeader speedAndDistanceHeader;
    protected StopWatchHeader stopWatchHeader;
    protected VO2MaxCFIHeader vo2MaxCFIHeader;

    protected SdkActivityMeasure endMeasure = null;

    protected BikingCadenceHeader bikingCadenceHeader;
    protected BikingPowerHeader bikingPowerHeader;
    protected BikingSpeedHeader bikingSpeedHeader;
    protected SessionType sessionType;
    protected ConfigResponseFrameIdentifier frameIdentifier;
    protected Integer sessionsStart;
    protected Integer sessionsEnd;
    protected Integer sessionsDuration;

    /**
     * All the Session measures.
     */
    protected SortedMap<Integer, SdkActivityMeasure> hmSessionMeasures = new TreeMap<Integer, SdkActivityMeasure>();
    protected SortedMap<Integer, SdkActivityMeasure> hmSessionsHeartRateMeasures = new TreeMap<Integer, SdkActivityMeasure>();

    protected SortedMap<Integer, SdkActivityMeasure> hmSessionsGpsMeasures = new TreeMap<Integer, SdkActivityMeasure>();
    protected SortedMap<Integer, SdkActivityMeasure> hmAltimeterMeasures = new TreeMap<Integer, SdkActivityMeasure>();

    protected SortedMap<Integer, SdkActivityMeasure> hmBikingPowerMeasures = new TreeMap<Integer, SdkActivityMeasure>();

    protected SortedMap<Integer, SdkActivityMeasure> hmBikingSpeedMeasures = new TreeMap<Integer, SdkActivityMeasure>();

    protected SortedMap<Integer, SdkActivityMeasure> hmBikingCadenceMeasures = new TreeMap<Integer, SdkActivityMeasure>();

    protected SortedMap<Integer, SdkActivityMeasure> hmLapMeasures = new TreeMap<Integer, SdkActivityMeasure>();

    protected SortedMap<Integer, SdkActivityMeasure> hmSwimLengthMeasures = new TreeMap<Integer, SdkActivityMeasure>();

    /**
     * Creates a session from its first measure.
     *
     * @param sessionmeasure The first measure of the session, used to extract the start time of the session.
     */
    public SdkSession(SdkActivityMeasure sessionmeasure) {
        // The constructor keys the first measure by its own stop watch; a null stop watch would
        // make the TreeMap throw, unlike addMeasureToSession, which skips it.
        hmSessionMeasures.put(sessionmeasure.getStopWatch(), sessionmeasure);
        // Only a provisional start, because getStartTime recomputes and overwrites sessionsStart
        // from every measure map.
        sessionsStart = sessionmeasure.getStopWatch();
    }

    /**
     * Creates a session for the given frame identifier.
     *
     * @param frameIdentifier id identifying the type of header
     */
    public SdkSession(final ConfigResponseFrameIdentifier frameIdentifier) {
        // No measure is stored, so getStartTime and getEndTime return -1 until measures are added.
        this.frameIdentifier = frameIdentifier;
    }

    /**
     * Find the start time of the session that is the time in second of the first measure among all the measurement types.
     *
     * @param currentMin current min among the measure for a session (start with null)
     * @param measures1  a map of measures from which the first one of the list is the lowest
     * @return the first measure of the map if it is a better start time than currentMin, currentMin otherwise.
     */
    private SdkActivityMeasure getStartTimeInMeasures(SdkActivityMeasure currentMin, final SortedMap<Integer, SdkActivityMeasure> measures1) {
        // Takes the first entry of the sorted map, so it is the earliest key of that sensor type;
        // empty maps leave currentMin unchanged.
        SdkActivityMeasure measure1 = null;
        if (measures1.size() > 0) {
            measure1 = measures1.get(measures1.firstKey());
            if (isBetterStartTime(currentMin, measure1)) {
                currentMin = measure1;
            }
        }
        return currentMin;
    }

    /**
     * This function tests if the given measure has a more appropriate EndTime than the one registered in this object.
     *
     * @param measure to test on the end time value.
     * @return true if the value of the given measure is a better match for the end time than the current one.
     */
    private boolean isBetterEndTime(final SdkActivityMeasure measure) {
        // A measure with a null stop watch counts as better, so it would overwrite sessionsEnd
        // with null and a later map could then replace it.
        return sessionsEnd == null || measure.getStopWatch() == null || measure.getStopWatch() > sessionsEnd;
    }

    /**
     * This function tests if the value of the second measure given is a better start time than the value of the first one.
     *
     * @param measure1 current start time candidate, may be null.
     * @param measure2 new start time candidate.
     * @return true if measure1 is null or its start time is not earlier than the one of measure2.
     */
    private boolean isBetterStartTime(final SdkActivityMeasure measure1, final SdkActivityMeasure measure2) {
        // Ties count as better, so among equal stop watches the map examined last wins, e.g. a GPS
        // point at 30 replaces a session measure at 30.
        return measure1 == null || measure1.getStopWatch() >= measure2.getStopWatch();
    }

    /**
     * This functions adds a altimeter measure to the current session
     *
     * @param stopWatch   the key (time) for the sessions measurement
     * @param my_exercise the measure to store
     */
    public void addAltimeterMeasureToSession(final Integer stopWatch, final SdkActivityMeasure my_exercise) {
        hmAltimeterMeasures.put(stopWatch, my_exercise);
    }

    /**
     * This functions adds a BikingCadence measure to the current session
     *
     * @param stopWatch   the key (time) for the sessions' measurement
     * @param my_exercise the measure to store
     */
    public void addBikingCadenceMeasureToSession(final Integer stopWatch, final SdkActivityMeasure my_exercise) {
        hmBikingCadenceMeasures.put(stopWatch, my_exercise);
    }

    /**
     * This functions adds a BikingPower measure to the current session
     *
     * @param stopWatch   the key (time) for the sessions' measurement
     * @param my_exercise the measure to store
     */
    public void addBikingPowerMeasureToSession(final Integer stopWatch, final SdkActivityMeasure my_exercise) {
        hmBikingPowerMeasures.put(stopWatch, my_exercise);
    }

    /**
     * This functions adds a BikingSpeed measure to the current session
     *
     * @param stopWatch   the key (time) for the sessions' measurement
     * @param my_exercise the measure to store
     */
    public void addBikingSpeedMeasureToSession(final Integer stopWatch, final SdkActivityMeasure my_exercise) {
        hmBikingSpeedMeasures.put(stopWatch, my_exercise);
    }

    /**
     * This functions adds a gps measure to the current session
     *
     * @param stopWatch   the key (time) for the sessions' measurement
     * @param my_exercise the measure to store
     */
    public void addGpsMeasureToSession(final Integer stopWatch, final SdkActivityMeasure my_exercise) {
        hmSessionsGpsMeasures.put(stopWatch, my_exercise);
    }

    /**
     * This functions adds a heart rate measure to the current session
     *
     * @param stopWatch   the key (time) for the sessions' measurement
     * @param my_exercise the measure to store
     */
    public void addHRMeasureToSession(final Integer stopWatch, final SdkActivityMeasure my_exercise) {
        hmSessionsHeartRateMeasures.put(stopWatch, my_exercise);
    }

    /**
     * This functions adds a lap measure to the current session
     *
     * @param stopWatch   the key (time) for the sessions measurement
     * @param my_exercise the measure to store
     */
    public void addLapMeasureToSession(final Integer stopWatch, final SdkActivityMeasure my_exercise) {
        hmLapMeasures.put(stopWatch, my_exercise);
    }

    /**
     * This function add the measure to the session.
     *
     * @param stopWatch   stopWatch (time) for the session measurement
     * @param my_exercise the measure to store
     */
    public void addMeasureToSession(Integer stopWatch, SdkActivityMeasure my_exercise) {
        if (my_exercise.getStopWatch() != null) {
            // The key is the stopWatch argument, not the measure's own stop watch; callers are
            // expected to pass the same value, since end and elapsed time read both.
            hmSessionMeasures.put(stopWatch, my_exercise);
        } else {
            SdkLog.w(TAG, "Having a null stop watch for a measure. Maybe an empty measure...");
        }
    }

    /**
     * This functions adds a swim length to the current session
     *
     * @param stopWatch   the key (time) for the sessions' measurement
     * @param my_exercise the measure to store
     */
    public void addSwimLengthMeasureToSession(final Integer stopWatch, final SdkActivityMeasure my_exercise) {
        hmSwimLengthMeasures.put(stopWatch, my_exercise);
    }

    /**
     * @return the time duration for the measure with stop watch given
     */
    public Integer getElapsedTimeForThisMeasure(final Integer stopWatch) {
        if (stopWatch != null) {
            SdkActivityMeasure measure = hmSessionMeasures.get(stopWatch);
            if (measure == null) {
                // -1 marks an unknown measure, so callers must not treat the result as a duration.
                return -1;
            }
            // Unboxing throws if the stored measure has a null stop watch, which
            // addMeasureToSession keeps out but the coach overload does not.
            int thisMeasureStopWatch = measure.getStopWatch();
            // intValue() on the left makes this a numeric comparison; comparing two Integer
            // objects with != would compare identity and fail above 127.
            if (hmSessionMeasures.firstKey().intValue() != stopWatch) {
                //it's not the first measure of the session,
                // so we have to find previous measure in order to calculate this measure duration.
                Integer previousMeasureKey = null;
                // Walks keys in ascending order and stops at this measure, leaving the largest key
                // below it, e.g. keys 0, 60, 150 give 150 - 60 = 90 for key 150.
                for (Integer thisMeasurekey : hmSessionMeasures.keySet()) {
                    if (thisMeasurekey >= stopWatch) {
                        break;
                    }
                    previousMeasureKey = thisMeasurekey;
                }
                if (previousMeasureKey != null) {
                    return thisMeasureStopWatch - previousMeasureKey;
                }
                // Not reached while the key exists and is not first, since a smaller key must then
                // exist; kept as a -1 fallback.
                return -1;
            } else {
                //it's the first measure in the session so his duration is 0.
                return 0;
            }
        } else {
            SdkLog.d(TAG, "null stop watch, is this a header?");
            return -1;
        }
    }

    /**
     * The elapsed time in session.
     *
     * @return time in second the session lasts.
     */
    public Integer getElapsedTimeInSession() {
        // Elapsed time is end minus start across all sensor maps, e.g. start 10 and end 3610 give
        // 3600; with no measures both are -1, giving 0.
        Integer elapsedTimeInSession;
        Integer endTime = getEndTime();
        if (endTime != null) {
            Integer startTime = getStartTime();
            // getEndTime is called twice; the second call returns the cached sessionsEnd, so both
            // give the same value.
            elapsedTimeInSession = getEndTime() - startTime;
        } else {
            elapsedTimeInSession = 0;
        }
        return elapsedTimeInSession;
    }

    /**
     * The end time of the current session
     *
     * @return The end time of the current session
     */
    public Integer getEndTime() {
        // sessionsEnd is cached once computed or set by setEndOfSession, so measures added
        // afterwards no longer move the end.
        if (sessionsEnd == null) {
            if (hmSessionMeasures.size() > 0) {
                final SdkActivityMeasure lastSdkActivityMeasure = hmSessionMeasures.get(hmSessionMeasures.lastKey());
                // The maximum is taken over the last key of every sensor map, so the end is the
                // latest measure of any type.
                if (isBetterEndTime(lastSdkActivityMeasure)) {
                    sessionsEnd = lastSdkActivityMeasure.getStopWatch();
                }
            }
            if (hmSessionsGpsMeasures.size() > 0) {
                final SdkActivityMeasure lastSdkActivityMeasure = hmSessionsGpsMeasures.get(hmSessionsGpsMeasures.lastKey());
                if (isBetterEndTime(lastSdkActivityMeasure)) {
                    sessionsEnd = lastSdkActivityMeasure.getStopWatch();
                }
            }
            if (hmAltimeterMeasures.size() > 0) {
                final SdkActivityMeasure lastSdkActivityMeasure = hmAltimeterMeasures.get(hmAltimeterMeasures.lastKey());
                if (isBetterEndTime(lastSdkActivityMeasure)) {
                    sessionsEnd = lastSdkActivityMeasure.getStopWatch();
                }
            }
            if (hmSessionsHeartRateMeasures.size() > 0) {
                final SdkActivityMeasure lastSdkActivityMeasure = hmSessionsHeartRateMeasures.get(hmSessionsHeartRateMeasures.lastKey());
                if (isBetterEndTime(lastSdkActivityMeasure)) {
                    sessionsEnd = lastSdkActivityMeasure.getStopWatch();
                }
            }
            if (hmBikingSpeedMeasures.size() > 0) {
                final SdkActivityMeasure lastSdkActivityMeasure = hmBikingSpeedMeasures.get(hmBikingSpeedMeasures.lastKey());
                if (isBetterEndTime(lastSdkActivityMeasure)) {
                    sessionsEnd = lastSdkActivityMeasure.getStopWatch();
                }
            }
            if (hmBikingPowerMeasures.size() > 0) {
                final SdkActivityMeasure lastSdkActivityMeasure = hmBikingPowerMeasures.get(hmBikingPowerMeasures.lastKey());
                if (isBetterEndTime(lastSdkActivityMeasure)) {
                    sessionsEnd = lastSdkActivityMeasure.getStopWatch();
                }
            }
            if (hmBikingCadenceMeasures.size() > 0) {
                final SdkActivityMeasure lastSdkActivityMeasure = hmBikingCadenceMeasures.get(hmBikingCadenceMeasures.lastKey());
                if (isBetterEndTime(lastSdkActivityMeasure)) {
                    sessionsEnd = lastSdkActivityMeasure.getStopWatch();
                }
            }
            if (hmLapMeasures.size() > 0) {
                final SdkActivityMeasure lastSdkActivityMeasure = hmLapMeasures.get(hmLapMeasures.lastKey());
                if (isBetterEndTime(lastSdkActivityMeasure)) {
                    sessionsEnd = lastSdkActivityMeasure.getStopWatch();
                }
            }
            if (hmSwimLengthMeasures.size() > 0) {
                final SdkActivityMeasure lastSdkActivityMeasure = hmSwimLengthMeasures.get(hmSwimLengthMeasures.lastKey());
                if (isBetterEndTime(lastSdkActivityMeasure)) {
                    sessionsEnd = lastSdkActivityMeasure.getStopWatch();
                }
            }
            // -1 is only returned, never stored, so a negative sessionsEnd stays cached and is
            // returned as is on later calls.
            if (sessionsEnd == null || sessionsEnd < 0) {
                return -1;
            }
        }
        return sessionsEnd;
    }

    /**
     * @return the header matching the given frame identifier
     */
    public SdkActivityMeasure getSessionHeader(ConfigResponseFrameIdentifier sportType) {
        // Passing null throws NullPointerException from the switch; unlisted identifiers log an
        // error and return null.
        switch (sportType) {
            case SPEED_AND_DISTANCE_DATA: {
                return speedAndDistanceHeader;
            }
            case LAP_DATA: {
                // Swim lap header takes precedence; LAP_DATA falls back to the stop watch header
                // and returns null if neither is set.
                if (swimLapHeader != null) {
                    return swimLapHeader;
                } else if (stopWatchHeader != null) {
                    return stopWatchHeader;
                }
                break;
            }
            case SWIMLAP_HEADER: {
                return swimLapHeader;
            }
            default:
                SdkLog.e(TAG, "implement something for that case !");
                break;
        }
        return null;
    }

    /**
     * The start time of the current session. Should be the earliest of the start time among the sensors datas.
     *
     * @return The start time of the current session.
     */
    public int getStartTime() {
        // Same sensor order as getEndTime; with ties the later map wins, see isBetterStartTime.
        SdkActivityMeasure firstMeasure = null;
        firstMeasure = getStartTimeInMeasures(firstMeasure, hmSessionMeasures);
        firstMeasure = getStartTimeInMeasures(firstMeasure, hmSessionsGpsMeasures);
        firstMeasure = getStartTimeInMeasures(firstMeasure, hmAltimeterMeasures);
        firstMeasure = getStartTimeInMeasures(firstMeasure, hmSessionsHeartRateMeasures);
        firstMeasure = getStartTimeInMeasures(firstMeasure, hmBikingSpeedMeasures);
        firstMeasure = getStartTimeInMeasures(firstMeasure, hmBikingCadenceMeasures);
        firstMeasure = getStartTimeInMeasures(firstMeasure, hmBikingPowerMeasures);
        firstMeasure = getStartTimeInMeasures(firstMeasure, hmLapMeasures);
        firstMeasure = getStartTimeInMeasures(firstMeasure, hmSwimLengthMeasures);
        if (firstMeasure != null && firstMeasure.getStopWatch() != null) {
            sessionsStart = firstMeasure.getStopWatch();
        } else {
            // -1 marks a session with no timed measure; it is stored, overwriting the
            // constructor's start.
            sessionsStart = -1;
        }
        return sessionsStart;
    }

    /**
     * @param key stop watch value, as a key, of the measure looked for.
     * @return the kind of activity for this measure.
     */
    public SdkActivityType getThisMeasureType(Integer key) {
        // Throws NullPointerException if no session measure has this key.
        return hmSessionMeasures.get(key).getActivityType();
    }

    /**
     * set the end of this session from the given stop watch and the last session measure
     *
     * @param stopWatch of the header ending the session
     */
    public void setEndOfSession(Integer stopWatch) {
        // lastKey throws NoSuchElementException on a session with no measures, e.g. one built from
        // a frame identifier only.
        final int key = hmSessionMeasures.lastKey();
        endMeasure = hmSessionMeasures.get(key);

        // Overrides the computed end; getEndTime then returns this value without scanning the
        // maps, even if it is null and later measures arrive.
        sessionsEnd = stopWatch;
    }

    /**
     * Set up the header for this sport session
     *
     * @param sdkActivityMeasure the this session's header
     */
    public void setSessionsHeader(SdkActivityMeasure sdkActivityMeasure) {
        // Each activity type expects its matching header class; a different runtime class throws
        // ClassCastException.
        SdkActivityType actType = sdkActivityMeasure.activityType;
        switch (actType) {
            case RUNNING:
                runningHeader = (RunningHeader) sdkActivityMeasure;
                break;
            case SWIMMING:
                swimHeader = (SwimmingHeader) sdkActivityMeasure;
                break;
            case CYCLING:
            case CARDIO:
            case INDOOR_BIKE:
            case ELLIPTICAL:
            case WEIGHT_TRAINING:
                stopWatchHeader = (StopWatchHeader) sdkActivityMeasure;
                break;
            // Sleeping sessions keep no header.
            case SLEEPING:
                break;
            case SWIMMING_INDOOR:
            case SWIMMING_OUTDOOR:
            case SWIMMING_OC500:
                swimLapHeader = (SwimLapHeader) sdkActivityMeasure;
                break;
            case RUNNING_OUTDOOR_FAST:
            case RUNNING_OUTDOOR_FAST_FREE:
            case RUNNING_OUTDOOR_RACE:
            case RUNNING_OUTDOOR_LONG:
            case SPEED_AND_DISTANCE_HIKING:
            case SPEED_AND_DISTANCE_RUNNING:
            case SPEED_AND_DISTANCE_TREADMILL:
            case SPEED_AND_DISTANCE_WALKING:
            case SPEED_AND_DISTANCE_UNDEFINED:
                speedAndDistanceHeader = (SpeedAndDistanceHeader) sdkActivityMeasure;
                break;
            case OTHER:
                genericSportHeader = (GenericSportHeader) sdkActivityMeasure;
                break;
            // Every unlisted activity type is cast to DailyHeader, so a new sport type must be
            // added above or it will fail the cast.
            default: // in other cases, this is a daily header
                dailyHeader = (DailyHeader) sdkActivityMeasure;
        }
    }

    @Override
    public String toString() {
        StringBuilder stB = new StringBuilder();
        stB.append("->Session info :\n");
        // getStartTime has the side effect of resetting sessionsStart, and getEndTime may cache
        // sessionsEnd, so printing can change state.
        stB.append("-start time : " + getStartTime());
        stB.append("-\nend time : " + getEndTime());
        stB.append("-\nduration : " + getElapsedTimeInSession());
        stB.append("\n->Session measures :\n");
        Collection<SdkActivityMeasure> measuresCollection = hmSessionMeasures.values();
        for (SdkActivityMeasure measure : measuresCollection) {
            stB.append(" - Measure Type : " + measure.getActivityType() + " | measure beginning: " + measure.getStopWatch());
            stB.append(" | measure duration : " + getElapsedTimeForThisMeasure(measure.getStopWatch()) + "|\n");
        }
        return stB.toString();
    }

    /**
     * Add a measure coming from a coach device to the current sessions.
     *
     * @param sdkActivityMeasure a measure coming from a coach device.
     */
    public void addMeasureToSession(SdkActivityMeasureOnCoach sdkActivityMeasure) {
        // Unlike the other overload, no null check: a null stop watch makes the TreeMap throw.
        hmSessionMeasures.put(sdkActivityMeasure.getStopWatch(), sdkActivityMeasure);
    }

    public IAutomaticMeasure getAutomaticHeader() {
        // Stop watch header wins over the speed and distance header when both are set.
        if (stopWatchHeader != null) {
            return stopWatchHeader;
        } else if (speedAndDistanceHeader != null) {
            return speedAndDistanceHeader;
        } else {
            return null;
        }
    }

    public BikingCadenceHeader getBikingCadenceHeader() {
        return bikingCadenceHeader;
    }

    /**
     * The measure getters return the live maps, so caller changes alter this session, but a cached
     * end time is not refreshed.
     */
    public SortedMap<Integer, SdkActivityMeasure> getBikingCadenceMeasures() {
        return hmBikingCadenceMeasures;
    }

    public BikingPowerHeader getBikingPowerHeader() {
        return bikingPowerHeader;
    }

    public SortedMap<Integer, SdkActivityMeasure> getBikingPowerMeasures() {
        return hmBikingPowerMeasures;
    }

    public BikingSpeedHeader getBikingSpeedHeader() {
        return bikingSpeedHeader;
    }

    public SortedMap<Integer, SdkActivityMeasure> getBikingSpeedMeasures() {
        return hmBikingSpeedMeasures;
    }

    public DailyHeader getDailyHeader() {
        return dailyHeader;
    }

    public GenericSportHeader getGenericSportHeader() {
        return genericSportHeader;
    }

    /**
     * @return All Lap measures.
     */
    public SortedMap<Integer, SdkActivityMeasure> getLapMeasures() {
        return hmLapMeasures;
    }

    public RunningHeader getRunningHeader() {
        return runningHeader;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    /**
     * @return The map with all altimeter measures included.
     */
    public SortedMap<Integer, SdkActivityMeasure> getSessionsAltimeterMeasures() {
        return hmAltimeterMeasures;
    }

    /**
     * @return The map with all GPS measures included.
     */
    public SortedMap<Integer, SdkActivityMeasure> getSessionsGpsMeasures() {
        return hmSessionsGpsMeasures;
    }

    /**
     * @return The map with all heart rate measures included.
     */
    public SortedMap<Integer, SdkActivityMeasure> getSessionsHeartRateMeasures() {
        return hmSessionsHeartRateMeasures;
    }

    /**
     * @return All the Session measures.
     */
    public SortedMap<Integer, SdkActivityMeasure> getSessionsMeasures() {
        return hmSessionMeasures;
    }

    public SpeedAndDistanceHeader getSpeedAndDistanceHeader() {
        return speedAndDistanceHeader;
    }

    public StopWatchHeader getStopWatchHeader() {
        return stopWatchHeader;
    }

    public SwimmingHeader getSwimHeader() {
        return swimHeader;
    }

    public SwimLapHeader getSwimLapHeader() {
        return swimLapHeader;
    }

    public SwimLengthHeader getSwimLengthHeader() {
        return swimLengthHeader;
    }

    /**
     * @return All the swim length measures
     */
    public SortedMap<Integer, SdkActivityMeasure> getSwimLengthMeasures() {
        return hmSwimLengthMeasures;
    }

    public VO2MaxCFIHeader getVo2MaxCFIHeader() {
        return vo2MaxCFIHeader;
    }

    public void setBikingCadenceHeader(final BikingCadenceHeader bikingCadenceHeader) {
        this.bikingCadenceHeader = bikingCadenceHeader;
    }

    public void setBikingPowerHeader(BikingPowerHeader bikingPowerHeader) {
        this.bikingPowerHeader = bikingPowerHeader;
    }

    public void setBikingSpeedHeader(BikingSpeedHeader bikingSpeedHeader) {
        this.bikingSpeedHeader = bikingSpeedHeader;
    }

    public void setFrameIdentifier(ConfigResponseFrameIdentifier frameIdentifier) {
        this.frameIdentifier = frameIdentifier;
    }

    public void setGenericSportHeader(GenericSportHeader genericSportHeader) {
        this.genericSportHeader = genericSportHeader;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void setSwimLengthHeader(SwimLengthHeader swimLengthHeader) {
        this.swimLengthHeader = swimLengthHeader;
    }

    public void setVo2MaxCFIHeader(final VO2MaxCFIHeader vo2MaxCFIHeader) {
        this.vo2MaxCFIHeader = vo2MaxCFIHeader;
    }
}

/*
 * Splits a time-ordered series of on-coach measures into sleep sessions. generateSleepSessions
 * walks the measures in key order, opens a session on a light or deep sleep measure, and adds the
 * sleep measures that follow to it. The first non-sleep measure closes the session at its own stop
 * watch; a sleep run that lasts to the last measure is closed at the given end. Closing a session
 * also records it, because the inner SleepSession stores itself in the shared map under its start
 * time.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.utils.logger.SdkLog;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class SdkSleepSessionsOnCoach {

    private static final String TAG = "SdkSleepSessionsOnCoach";

    /**
     * Only generateSleepSessions sets this; setSleepSessions leaves it false.
     */
    private boolean isSleepSessionsAlreadySet = false;

    private SortedMap<Integer, SdkActivityMeasureOnCoach> smActivitySleepMeasures = new TreeMap<>();

    /**
     * Stays null until generateSleepSessions or setSleepSessions assigns it, and inner sessions
     * write into it when they are closed.
     */
    private SortedMap<Integer, SdkSleepSession> smSleepSessions;

    /**
     * This class represents a sleep session, registered in the sleep sessions once its end is set.
     */
    public class SleepSession extends SdkSleepSession {
        public SleepSession(SdkActivityMeasureOnCoach frameSleep) {
            super(frameSleep);
        }

        @Override
        public void setEndOfSession(Integer sessionEnd) {
            super.setEndOfSession(sessionEnd);
            // The key comes from getStartTime, the earliest stop watch across all of this
            // session's maps, so two sessions with the same start time share one key and the later
            // one replaces the earlier.
            smSleepSessions.put(this.getStartTime(), this);
        }
    }

    /**
     * Generates the sleep sessions from the given measures.
     *
     * @return the consolidated sleep sessions
     */
    public SortedMap<Integer, SdkSleepSession> generateSleepSessions(SortedMap<Integer, SdkActivityMeasure> measures, Integer sdkSessionEnd) {

        // The map must be created before any session is closed, since closing writes into it; each
        // call also drops sessions from earlier runs.
        smSleepSessions = new TreeMap<>();

        SleepSession currentSession = null;

        // true while no sleep session is open
        boolean isFirstSession = true;

        for (Map.Entry<Integer, SdkActivityMeasure> measure : measures.entrySet()) {

            // Every value must be an on-coach measure, or this cast throws ClassCastException.
            SdkActivityMeasureOnCoach frameStat = (SdkActivityMeasureOnCoach) measure.getValue();

            switch (frameStat.getActivityType()) {
                case ONCOACH_LIGHT_SLEEP:
                    if (isFirstSession) {
                        currentSession = new SleepSession(frameStat);
                        isFirstSession = false;
                    } else {
                        currentSession.addMeasureToSession(frameStat);
                    }
                    // A sleep run that reaches the last measure has no later measure to close it.
                    // With light at 100, deep at 160 and an end of 220, one session is stored
                    // under key 100 and ends at 220.
                    if (measures.lastKey() == measure.getKey()) {
                        currentSession.setEndOfSession(sdkSessionEnd);
                    }
                    break;
                case ONCOACH_DEEP_SLEEP:
                    if (isFirstSession) {
                        currentSession = new SleepSession(frameStat);
                        isFirstSession = false;
                    } else {
                        currentSession.addMeasureToSession(frameStat);
                    }
                    if (measures.lastKey() == measure.getKey()) {
                        currentSession.setEndOfSession(sdkSessionEnd);

                    }
                    break;
                default:
                    // The open session ends at this measure's stop watch, and the flag is reset so
                    // the next sleep measure opens a new session. Consecutive non-sleep measures
                    // do nothing.
                    if (!isFirstSession) {
                        currentSession.setEndOfSession(measure.getValue().getStopWatch());
                        isFirstSession = true;
                    }
                    break;

            }
        }
        isSleepSessionsAlreadySet = true;
        return smSleepSessions;
    }

    public SortedMap<Integer, SdkSleepSession> getSessions() {
        if (!isSleepSessionsAlreadySet) {
            SdkLog.e(TAG, "Please generate sessions first by calling the get sessions method.");
        }
        return smSleepSessions;
    }

    /**
     * Checks the measure map, not the generated sessions.
     */
    public boolean isEmpty() {
        return smActivitySleepMeasures.isEmpty();
    }

    /**
     * Produces one line per session from its toString, or a fixed message when sessions are null
     * or empty.
     */
    public String tosString() {
        StringBuilder sbSessions = new StringBuilder();
        sbSessions.append("\n---------SLEEP SESSIONS : ---------------- \n");
        if (smSleepSessions != null && smSleepSessions.size() > 0) {
            for (SdkSleepSession session : smSleepSessions.values()) {
                sbSessions.append(session.toString() + "\n");
            }
        } else {
            sbSessions.append("NO SLEEP SESSIONS FOR THIS ACTIVITY");
        }
        return sbSessions.toString();
    }

    public boolean isSleepSessionsAlreadySet() {
        return isSleepSessionsAlreadySet;
    }

    public void setSleepSessions(SortedMap<Integer, SdkSleepSession> smSleepSessions) {
        this.smSleepSessions = smSleepSessions;
    }
}

package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.utils.logger.SdkLog;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressWarnings("JavaDoc")
public class SdkIdleSessionsOnCoach {

    private static final String TAG = SdkSleepSessionsOnCoach.class.getSimpleName();

    private SortedMap<Integer, SdkIdleSession> smIdleSessions;

    // This flag need to be set to true when the sessions generate method is called so we will know if we already extracted the Idle sessions
    // from this object.
    private boolean isIdleSessionsAlreadySet = false;

    // We save all the idle measures from a few activity so we will be able to extract the Idle sessions from this list easily.
    // The activity idle measure include only measures that have idle types only.
    // The structure of the map is <K, V> = <stopWatch, idle activity measure>
    public SortedMap<Integer, SdkActivityMeasureOnCoach> smActivityIdleSessionMeasures;


    public SdkIdleSessionsOnCoach() {
        smActivityIdleSessionMeasures = new TreeMap<>();
    }


    /**
     * Adding new idle measure type to the full idle measures map.
     */
    public void addNewMeasure(SdkActivityMeasureOnCoach idleMeasure) {
        smActivityIdleSessionMeasures.put(idleMeasure.getStopWatch(), idleMeasure);
    }


    /**
     * We use this method to extract the Idle sessions from the allMeasures sorted map.
     *
     * @param allMeasures
     * @param stopwatchOfCurrentMeasure - Needed if we will want to close an idle session at the time the stop watch has reached
     */
    public SortedMap<Integer, SdkIdleSession> generateIdleSessions(SortedMap<Integer, SdkActivityMeasure> allMeasures, Integer stopwatchOfCurrentMeasure) {

        smIdleSessions = new TreeMap<Integer, SdkIdleSession>();
        Iterator<Map.Entry<Integer, SdkActivityMeasure>> iterator = allMeasures.entrySet().iterator();
        boolean isNeedNewSession = true;
        IdleSession idleSession = null;

        while (iterator.hasNext()) {
            Map.Entry<Integer, SdkActivityMeasure> entry = iterator.next();
            SdkActivityMeasureOnCoach singleIdleMeasure = (SdkActivityMeasureOnCoach) entry.getValue();

            // A measure with a null activity type makes the switch throw, so only complete
            // measures may be passed.
            SdkActivityType activityType = singleIdleMeasure.getActivityType();
            switch (activityType) {
                case ONCOACH_IDLE:
                    // Start a new idle session for each measure, if we are not in the middle of one already and we have new activity measure from different type
                    if (isNeedNewSession) {
                        idleSession = new IdleSession((singleIdleMeasure));
                        isNeedNewSession = false;
                    } else {
                        idleSession.addMeasureToSession(singleIdleMeasure);
                    }

                    // Compared with intValue() so that equal stop watches match whether or not the
                    // Integer objects are the same.
                    if (allMeasures.lastKey().intValue() == entry.getKey().intValue()) {
                        idleSession.setEndOfSession(stopwatchOfCurrentMeasure);
                    }
                    break;

                default:
                    if (!isNeedNewSession) {
                        idleSession.setEndOfSession(entry.getValue().getStopWatch());
                        isNeedNewSession = true;
                    }
                    break;
            }
        }

        isIdleSessionsAlreadySet = true;
        return smIdleSessions;
    }


    public SortedMap<Integer, SdkIdleSession> getSessions() {

        if (!isIdleSessionsAlreadySet) {
            SdkLog.e(TAG, "Please generate sessions first by calling the get sessions method.");
        }

        return smIdleSessions;
    }


    public boolean isEmpty() {
        return smActivityIdleSessionMeasures.isEmpty() ? true : false;
    }


    public void removeMeasure(SdkActivityMeasureOnCoach idleMeasure) {
        smActivityIdleSessionMeasures.remove(idleMeasure.getStopWatch());
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n---------IDLE SESSIONS : ---------------- \n");

        if (smIdleSessions != null && smIdleSessions.size() > 0) {
            for (SdkIdleSession idleSession : smIdleSessions.values()) {
                sb.append(idleSession.toString() + "\n");
            }
        } else {
            sb.append("NO IDLE SESSIONS FOR THIS ACTIVITY");
        }

        return sb.toString();
    }


    /**
     * @return {@link #isIdleSessionsAlreadySet}
     */
    public boolean isIdleSessionsAlreadySet() {
        return isIdleSessionsAlreadySet;
    }


    public void setIdleSessions(SortedMap<Integer, SdkIdleSession> idleSessions) {
        smIdleSessions = idleSessions;
    }


    public class IdleSession extends SdkIdleSession {

        public IdleSession(SdkActivityMeasureOnCoach startMeasureOfTheSession) {
            super(startMeasureOfTheSession);
        }


        /*
         * We override this method so we could save the Idle session into smIdleSessions list. It will replace the object that came from the constructor,
         * only when we are setting the end time for the idle sessions.
         */
        @Override
        public void setEndOfSession(Integer endTime) {
            super.setEndOfSession(endTime);
            // An idle session enters smIdleSessions only when it ends. A later session with the
            // same start time replaces the earlier one.
            smIdleSessions.put(getStartTime(), this);
        }
    }
}

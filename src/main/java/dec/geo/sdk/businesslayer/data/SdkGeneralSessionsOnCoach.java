package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.utils.logger.SdkLog;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressWarnings("JavaDoc")
public class SdkGeneralSessionsOnCoach {

    private static final String TAG = SdkGeneralSessionsOnCoach.class.getSimpleName();

    /**
     * Stays null until generateGeneralSessions or setGeneralSessions runs, so getSessions may
     * return null before then.
     */
    private SortedMap<Integer, SdkGeneralSession> smGeneralSessions;

    // This flag need to be set to true when the sessions generate method is called so we will know if we already extracted the general sessions
    // from this object.
    private boolean isGeneralSessionsAlreadySet = false;

    // We save all the general measures from a few activity so we will be able to extract the General sessions from this list easily.
    // The activity general measure include only measures that have general types only.
    // The structure of the map is <K, V> = <stopWatch, general activity measure>
    private SortedMap<Integer, SdkActivityMeasureOnCoach> smActivityGeneralMeasures;


    public SdkGeneralSessionsOnCoach() {
        smActivityGeneralMeasures = new TreeMap<>();
    }


    /**
     * Adding new general measure type to the full general measures map.
     */
    public void addNewMeasure(SdkActivityMeasureOnCoach generalMeasure) {
        Integer stopWatch = generalMeasure.getStopWatch();
        smActivityGeneralMeasures.put(stopWatch, generalMeasure);
    }


    /**
     * We use this method to extract the general sessions from the generalMeasures sorted map.
     *
     * @param generalMeasures
     * @param stopwatchOfCurrentMeasure - Needed if we will want to close a general session at the time the stop watch has reached
     * @return the measures that ended a general session.
     */
    public SortedMap<Integer, SdkActivityMeasure> generateGeneralSessions(SortedMap<Integer, SdkActivityMeasure> generalMeasures, Integer stopwatchOfCurrentMeasure) {

        smGeneralSessions = new TreeMap<>();
        TreeMap<Integer, SdkActivityMeasure> measuresResult = new TreeMap<>();

        Iterator<Map.Entry<Integer, SdkActivityMeasure>> iterator = generalMeasures.entrySet().iterator();
        boolean isNeedNewSession = true;
        GeneralSession generalSession = null;

        while (iterator.hasNext()) {
            Map.Entry<Integer, SdkActivityMeasure> entry = iterator.next();
            SdkActivityMeasureOnCoach singleGeneralMeasure = (SdkActivityMeasureOnCoach) entry.getValue();

            // A null activity type makes the switch throw NullPointerException, so every measure
            // passed in must be complete.
            SdkActivityType activityType = singleGeneralMeasure.getActivityType();
            switch (activityType) {
                case ONCOACH_WALKING:
                case ONCOACH_OTHER:
                case ONCOACH_RUNNING:

                    // Start a new general session for each measure, if we are not in the middle of one already and we have new activity measure from different type
                    if (isNeedNewSession) {
                        generalSession = new GeneralSession(singleGeneralMeasure);
                        isNeedNewSession = false;
                    } else {
                        generalSession.addMeasureToSession(singleGeneralMeasure);
                    }

                    // Keys are compared as int values, because Integer identity comparison fails
                    // outside the small cached range.
                    if (generalMeasures.lastKey().intValue() == entry.getKey().intValue()) {
                        generalSession.setEndOfSession(stopwatchOfCurrentMeasure);
                    }

                    break;

                default:
                    if (!isNeedNewSession) {
                        generalSession.setEndOfSession(singleGeneralMeasure.getStopWatch());
                        isNeedNewSession = true;
                        measuresResult.put(singleGeneralMeasure.getStopWatch(), singleGeneralMeasure);
                    }
                    break;
            }
        }

        // The flag is set even when no session was produced.
        isGeneralSessionsAlreadySet = true;
        return measuresResult;
    }


    public SortedMap<Integer, SdkGeneralSession> getSessions() {

        if (!isGeneralSessionsAlreadySet) {
            SdkLog.e(TAG, "Please generate sessions first by calling the get sessions method.");
        }

        return smGeneralSessions;
    }


    public boolean isEmpty() {
        return smActivityGeneralMeasures.isEmpty() ? true : false;
    }


    public void removeMeasure(SdkActivityMeasureOnCoach generalMeasure) {
        smActivityGeneralMeasures.remove(generalMeasure.getStopWatch());
    }


    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("\n---------GENERAL SESSIONS : ---------------- \n");

        if (smGeneralSessions != null && smGeneralSessions.size() > 0) {
            for (SdkGeneralSession sleepSession : smGeneralSessions.values()) {
                sb.append(sleepSession.toString() + "\n");
            }
        } else {
            sb.append("NO GENERAL SESSIONS FOR THIS ACTIVITY");
        }

        return sb.toString();
    }


    /**
     * @return {@link #isGeneralSessionsAlreadySet}
     */
    public boolean isGeneralSessionsAlreadySet() {
        return isGeneralSessionsAlreadySet;
    }


    public void setGeneralSessions(SortedMap<Integer, SdkGeneralSession> generalSessions) {
        smGeneralSessions = generalSessions;
    }


    public class GeneralSession extends SdkGeneralSession {

        public GeneralSession(SdkActivityMeasureOnCoach startMeasureOfTheSession) {
            super(startMeasureOfTheSession);
        }


        /*
         * We override this method so we could save the general session into smGeneralSessions list. It will replace the object that came from the constructor,
         * only when we are setting the end time for the general sessions.
         */
        @Override
        public void setEndOfSession(Integer endTime) {
            super.setEndOfSession(endTime);
            // A session is stored only once it has an end, so a run that never ends is never
            // listed. Sessions with equal start times replace each other.
            smGeneralSessions.put(getStartTime(), this);
        }
    }
}

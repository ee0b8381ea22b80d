/*
 * Splits a time-ordered run of on-coach activity measures into sport sessions bounded by entering
 * and leaving sport mode, and returns the measures that fall outside any session.
 * generateSportSessions walks the measures once, opening a SportSession on each sport-mode start
 * and closing it on the matching stop or at the supplied end time. Closing is what registers a
 * session: the inner SportSession adds itself to smSportSessions, keyed by start time, from
 * setEndOfSession. getSessions is meant to follow generateSportSessions, which rebuilds the
 * session map on each call. The separate smActivitySportMeasures map is filled and emptied through
 * addNewMeasure and removeMeasure and read only by isEmpty.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class SdkSportSessionsOnCoach {


    /**
     * Becomes true after the first generateSportSessions run and is never reset here.
     */
    private boolean isSportSessionsAlreadySet = false;

    private SortedMap<Integer, SdkSportSession> smSportSessions;
    private static final String TAG = SdkSleepSessionsOnCoach.class.getSimpleName();





    /**
     * Measures keyed by stopwatch; a second measure with the same stopwatch replaces the first.
     */
    public SortedMap<Integer,SdkActivityMeasureOnCoach> smActivitySportMeasures = new TreeMap<Integer, SdkActivityMeasureOnCoach>();






    public void addNewMeasure(SdkActivityMeasureOnCoach measure)
    {
        smActivitySportMeasures.put(measure.getStopWatch(),measure);
    }

    public SortedMap<Integer,SdkActivityMeasure> generateSportSessions(SortedMap<Integer,SdkActivityMeasure> smWeeklyActivityMeasures, Integer effectiveEndTime)
    {
        // Each run starts from an empty session map, so sessions from earlier runs are dropped.
        smSportSessions = new TreeMap<Integer, SdkSportSession>();
        Iterator iterator;
        TreeMap<Integer,SdkActivityMeasure> smUnSessionedMeasures = new TreeMap<Integer, SdkActivityMeasure>();

        SportSession currentSportSession = null;
        for(iterator = smWeeklyActivityMeasures.entrySet().iterator(); iterator.hasNext();)

        {

            final Map.Entry entry = (Map.Entry) iterator.next();
            // Every value must be a SdkActivityMeasureOnCoach, otherwise the cast throws
            // ClassCastException.
            final SdkActivityMeasureOnCoach measure = (SdkActivityMeasureOnCoach) entry.getValue();

            switch (measure.getActivityType()) {
                case ONCOACH_RUNNING:
                {
                    // A measure joins the open session only if it is not earlier than the session
                    // start; each joining measure overwrites the frame identifier, so the last one
                    // decides it.
                    if(currentSportSession!=null && measure.getStopWatch()>= currentSportSession.getStartTime()) {
                        currentSportSession.setFrameIdentifier(ConfigResponseFrameIdentifier.RUNNING_DATA);
                        currentSportSession.addMeasureToSession(measure);
                    }
                    else {
                        smUnSessionedMeasures.put(measure.getStopWatch(), measure);
                    }
                    break;
                }
                case ONCOACH_WALKING:
                {
                    if(currentSportSession!=null && measure.getStopWatch() >= currentSportSession.getStartTime()) {
                        currentSportSession.setFrameIdentifier(ConfigResponseFrameIdentifier.WALKING_DATA);
                        currentSportSession.addMeasureToSession(measure);
                    }
                    else {
                        smUnSessionedMeasures.put(measure.getStopWatch(), measure);
                    }
                    break;
                }

                case ONCOACH_IN_SPORT_MODE:
                    // A new start replaces any session still open without closing it, so that
                    // earlier session is never added to the map.
                    currentSportSession = new SportSession(measure);
                    // When the start is the very last measure, the session is closed at once at
                    // effectiveEndTime.
                    if(smWeeklyActivityMeasures.lastKey()==(entry.getKey())) {

                        currentSportSession.setEndOfSession(effectiveEndTime);
                    }
                    break;

                case ONCOACH_OUT_SPORT_MODE:
                {
                    // A stop with no open session is dropped: it goes neither to a session nor to
                    // the unsessioned map.
                    if(currentSportSession!=null) {
                        currentSportSession.addMeasureToSession(measure);
                        currentSportSession.setEndOfSession(measure.getStopWatch());
                        // the session is closed, following measures belong to no session
                        currentSportSession = null;
                    }
                    break;
                }
                default:
                    if (currentSportSession != null && measure.getStopWatch() >= currentSportSession.getStartTime())
                    {
                        currentSportSession.setFrameIdentifier(ConfigResponseFrameIdentifier.OTHER_DATA);
                        currentSportSession.addMeasureToSession(measure);
                    } else {
                        smUnSessionedMeasures.put(measure.getStopWatch(), measure);
                    }
                    break;
            }


        }
        // A session still open after the last measure ends at effectiveEndTime; one already closed
        // this way is simply stored again under the same key.
        if(currentSportSession!=null) {
            currentSportSession.setEndOfSession(effectiveEndTime);
        }
        isSportSessionsAlreadySet = true;
        return smUnSessionedMeasures;

    }

    public SortedMap<Integer,SdkSportSession> getSessions()
    {
        // Only logs; the returned map is null before the first generation unless setSportSessions
        // supplied one.
        if(!isSportSessionsAlreadySet)
            SdkLog.e(TAG,"Please generate sessions first by calling the get sessions method.");
        return smSportSessions;
    }

    /**
     * Check if no sport measure is stored
     *
     * @return true if empty
     */
    public boolean isEmpty() {
        if (smActivitySportMeasures.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public void removeMeasure(SdkActivityMeasureOnCoach measure)
    {
        smActivitySportMeasures.remove(measure.getStopWatch());
    }



    /**
     * Inner, non-static class so that closing a session can write into the enclosing instance's
     * smSportSessions.
     */
    public class SportSession extends SdkSportSession {


        public SportSession(SdkActivityMeasureOnCoach measure) {
            super(measure);

        }

        @Override
        public void setEndOfSession(Integer endTime)
        {
            super.setEndOfSession(endTime);
            // Registration happens here, so a session becomes visible through getSessions only
            // once its end is set.
            smSportSessions.put(getStartTime(),this);
        }


    }


    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("\n---------SPORT MODE SESSIONS : ---------------- \n");
        if(smSportSessions==null || smSportSessions.size() <=0) {
            sb.append("NO SPORT SESSIONS FOR THIS ACTIVITY");
        }
        else {
            for (SdkSportSession sportSession : smSportSessions.values()) {
                sb.append(sportSession.toString()+"\n");

            }
        }

        return sb.toString();

    }


    public boolean isSportSessionsAlreadySet() {
        return isSportSessionsAlreadySet;
    }

    /**
     * Replaces the session map without touching isSportSessionsAlreadySet.
     */
    public void setSportSessions(SortedMap<Integer, SdkSportSession> smSportSessions) {
        this.smSportSessions = smSportSessions;
    }
}

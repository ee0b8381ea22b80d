/*
 * Models one sports session over the measures held by SdkSession, using whichever sport header is
 * present to answer questions about duration, headers and per-measure timing. getTotalDuration
 * checks the headers in a fixed priority order. getElapsedTimeForThisMeasure combines that
 * duration with the sorted measure map to time each measure. setEndOfSession records the end time
 * together with the last stored measure, and timing the first measure sets that end lazily when
 * none is known yet.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.headerframe.RunningHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SpeedAndDistanceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLapHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimmingHeader;
import dec.geo.sdk.utils.logger.SdkLog;

/**
 * Specific class managing all sports activities.
 */
public class SdkSportSession extends SdkSession
{
    public SdkSportSession(SdkActivityMeasure measure)
    {
        super(measure);
    }

    public SdkSportSession(ConfigResponseFrameIdentifier frameID)
    {
        super(frameID);
    }



    public ConfigResponseFrameIdentifier getSportID()
    {
        return frameIdentifier;
    }


    /**
     * Checks the headers in order running, swim, stopwatch, speed-and-distance, swim lap, and
     * takes the duration from the first non-null one; when none is set, the stored
     * sessionsDuration is returned unchanged.
     */
    public Integer getTotalDuration()
    {
        if(runningHeader!=null) {
            sessionsDuration = runningHeader.getTotalDuration();
        } else if(swimHeader!=null) {
            sessionsDuration = swimHeader.getTotalDuration();
        } else if(stopWatchHeader!=null){
            sessionsDuration = stopWatchHeader.getTotalDuration();
        } else if(speedAndDistanceHeader!=null){
            sessionsDuration = speedAndDistanceHeader.getTotalDuration();
        } else if(swimLapHeader!=null) {
            sessionsDuration = swimLapHeader.getTotalDuration();
        }




        return sessionsDuration;
    }

    @Override
    public SdkActivityMeasure getSessionHeader(ConfigResponseFrameIdentifier measureID)
    {
        // Stays null for any id not handled below, which is logged first.
        SdkActivityMeasure measureHeader = null;

        switch (measureID)
        {
            case RUNNING_DATA:
                measureHeader = runningHeader;
                break;
            case SPEED_AND_DISTANCE_DATA:
                measureHeader = speedAndDistanceHeader;
                break;
            case WALKING_DATA:
                measureHeader = dailyHeader;
                break;
            case SWIMLAP_HEADER:
                measureHeader = swimLapHeader;
                break;
            case LAP_DATA:
                // Lap data falls back from swim lap to stopwatch to daily header, so the first
                // non-null one wins.
                measureHeader = swimLapHeader != null ? swimLapHeader:
                        stopWatchHeader != null ? stopWatchHeader: dailyHeader;
                break;

            default:
                SdkLog.e(TAG,"implement something for that case !"+measureID.name());
                break;
        }
        return measureHeader;
    }

    @Override
    public Integer getElapsedTimeForThisMeasure(Integer mStopWatch) {

        // -1 signals a null or unknown stopwatch key; the first measure of the session gets 0.
        Integer elapsed = -1;
        int duration = getTotalDuration();

        if(mStopWatch!=null) {
            SdkActivityMeasure currentMeasure = hmSessionMeasures.get(mStopWatch);
            if(currentMeasure==null) // session has been not found
                return -1;
            int masterStopWatch = currentMeasure.getStopWatch();
            int firstTimeSlot = hmSessionMeasures.firstKey();

            // For a later measure the gap is its own stopwatch minus the nearest smaller key: with
            // keys 100, 160, 220 and a measure at 220, the loop stops at 220 with previous 160,
            // giving 60. This relies on keySet iterating in ascending key order.
            if(firstTimeSlot!=mStopWatch)
            {
                Integer previousStopWatch = null;
                for(Integer stopWatch : hmSessionMeasures.keySet())
                {
                    if(stopWatch<mStopWatch)
                        previousStopWatch = stopWatch;
                    else
                        break;
                }
                if(previousStopWatch!=null) {
                    elapsed = masterStopWatch-previousStopWatch;
                }
            } else {
                // Timing the first measure also fixes the session end, at first key plus total
                // duration, when no end was set yet.
                if(sessionsEnd ==null)
                    setEndOfSession(firstTimeSlot+duration);

                elapsed = 0;
            }
        } else {
            SdkLog.e(TAG,"getElapsedTimeForThisMeasure - null stop watch, is this a header?");
        }
        return elapsed;
    }

    /**
     * set the end time of the current session
     *
     * @param endTime end time of the session
     */
    @Override
    public void setEndOfSession(Integer endTime) {
        // lastKey throws NoSuchElementException when no measure is stored, so a session needs at
        // least one measure before its end is set.
        int endMeasureKey = hmSessionMeasures.lastKey();

        endMeasure = hmSessionMeasures.get(endMeasureKey);
        sessionsEnd =endTime;
    }
}

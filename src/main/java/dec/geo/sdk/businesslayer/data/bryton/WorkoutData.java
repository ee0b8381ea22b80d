/*
 * Holds a workout summary read from payloads: payload size, file ID, run time, run distance,
 * workout, workout ID and sport type, each set by key through setCommonValue. Every field is a
 * plain setter and getter pair with no derived values. setValue and setResponseFrameID keep
 * nothing. Keys it does not know, frame IDs included, are logged as errors.
 */
package dec.geo.sdk.businesslayer.data.bryton;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

public class WorkoutData extends Data
{
    private static final String TAG = "WorkoutData";

    private int payloadSize;

    private long fileID;

    private long runTime;

    private long runDist;

    private int workout;

    private long workoutID;

    private int sportType;

    @Override
    public void setValue(ConfigPayloadIdentifier key, Object value )
    {

    }

    @Override
    public void setResponseFrameID( Integer frameID ) throws NoSuchMethodError
    {
        // NA
    }

    @Override
    public void setCommonValue( ConfigPayloadIdentifier key, Object value )
    {
        // Each case casts its own value, so the boxed type must match the field. PAYLOAD_SIZE,
        // WORKOUT and SPORT_ID need an Integer, while FILE_ID, RUN_TIME, RUN_DIST and WORKOUT_ID
        // need a Long. An Integer sent for a long field throws ClassCastException instead of
        // widening.
        switch(key){
            case PAYLOAD_SIZE:
                setPayloadSize(((int)value));
                break;
            case FILE_ID:
                setFileID(((Long)value));
                break;
            case RUN_TIME:
                setRunTime(((long)value));
                break;
            case RUN_DIST:
                setRunDist(((long)value));
                break;
            case WORKOUT:
                setWorkout(((int)value));
                break;
            case WORKOUT_ID:
                setWorkoutID(((long)value));
                break;
            // The SPORT_ID key is stored under sportType, so toString and getSportType report it
            // by that name.
            case SPORT_ID:
                setSportType(((int)value));
                break;
            default:
                // A null value reaching this branch throws NullPointerException from toString
                // instead of being logged.
                SdkLog.e(TAG, "Unknown payload " + key + " : " + value.toString() );
        }
    }

    @Override
    public String toString()
    {
        return "WorkoutData{" +
                "payloadSize=" + payloadSize +
                ", fileID=" + fileID +
                ", runTime=" + runTime +
                ", runDist=" + runDist +
                ", workout=" + workout +
                ", workoutID=" + workoutID +
                ", sportType=" + sportType +
                '}';
    }

    public long getFileID()
    {
        return fileID;
    }

    public int getPayloadSize()
    {
        return payloadSize;
    }

    public long getRunDist()
    {
        return runDist;
    }

    public long getRunTime()
    {
        return runTime;
    }

    public int getSportType()
    {
        return sportType;
    }

    public int getWorkout()
    {
        return workout;
    }

    public long getWorkoutID()
    {
        return workoutID;
    }

    public void setFileID( long fileID )
    {
        this.fileID = fileID;
    }

    public void setPayloadSize( int payloadSize )
    {
        this.payloadSize = payloadSize;
    }

    public void setRunDist( long runDist )
    {
        this.runDist = runDist;
    }

    public void setRunTime( long runTime )
    {
        this.runTime = runTime;
    }

    public void setSportType( int sportType )
    {
        this.sportType = sportType;
    }

    public void setWorkout( int workout )
    {
        this.workout = workout;
    }

    public void setWorkoutID( long workoutID )
    {
        this.workoutID = workoutID;
    }
}

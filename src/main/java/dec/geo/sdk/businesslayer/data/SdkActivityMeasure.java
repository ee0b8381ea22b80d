/*
 * Base for activity measurements: subclasses supply the activity type, the stopwatch value and
 * per-index value maps, and override the operations they support. Every default body shown here
 * throws NoSuchMethodError. copyMeasure lets one measure take over another's activity type and
 * stopwatch.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;

import java.util.HashMap;

public abstract class SdkActivityMeasure extends Data {

    protected SdkActivityType activityType = null;
    protected Integer stopWatch;
    private Long stopwatchInMillis;

    public abstract HashMap<String,Object> getMapValues(int i) throws IndexOutOfBoundsException;
    public abstract SdkActivityType getActivityType();
    public abstract void setActivityType(SdkActivityType activityType);
    public abstract Integer getStopWatch();
    /**
     * Static, so subclasses can only hide it, and calling it through this class always throws.
     */
    public static boolean setValue(ConfigPayloadIdentifier payload, int index) throws NoSuchMethodError {throw new NoSuchMethodError();}

    public void setValue(Object value,ConfigPayloadIdentifier payload) throws NoSuchMethodError{
        throw new NoSuchMethodError();
    }
    public Integer getNbOfSteps() throws NoSuchMethodError{throw new NoSuchMethodError();}

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError{throw new NoSuchMethodError();}

    /**
     * This function copies all the common values from another instance of SdkActivityMeasure.
     * @param other the instance <code>SdkActivityMeasure</code> containing the values to be copied.
     */
    public void copyMeasure(SdkActivityMeasure other){
        // Values are read through the other instance's getters, so an overriding getStopWatch
        // decides what is copied. stopwatchInMillis is not copied.
        this.activityType = other.getActivityType();
        this.stopWatch = other.getStopWatch();

    }

    public Long getStopwatchInMillis() {
        return stopwatchInMillis;
    }

    public void setStopwatchInMillis(Long stopwatchInMillis) {
        this.stopwatchInMillis = stopwatchInMillis;
    }
}

/*
 * Holds the session-level header of a swimming activity: total duration, lap count, pool length
 * and activity id. setCommonValue receives each decoded field as an Integer and routes it by
 * identifier to its setter. Setting the frame id through setResponseFrameID fixes the activity
 * type to SWIMMING whatever the id is. getMapValues returns the five stored values keyed by
 * identifier name, and toString writes them as a CSV row only when monitoring is enabled.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

import unnamed.SdkConfig;

public class SwimmingHeader extends SdkActivityMeasure {

    private static final String TAG = SwimmingHeader.class.getSimpleName();
    
    /**
     * All fields start null; a header built with the no-argument constructor reports null for each
     * until setCommonValue or a setter fills it.
     */
    private Integer activityID = null;
    private Integer numberOfLaps = null;
    private String responseFrameString = null;
    private Integer swimmingPoolLength = null;
    private Integer totalDuration = null;
    private Integer responseFrameID = null;

    /**
     * Assigns the field directly instead of calling setResponseFrameID, so activityType is not set
     * to SWIMMING by this constructor.
     */
    public SwimmingHeader(Integer responseFrameID) {
        this.responseFrameID = responseFrameID;
    }

    public SwimmingHeader() {

    }

    public Integer getActivityID() {
        return activityID;
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public Integer getNumberOfLaps() {
        return numberOfLaps;
    }

    public Integer getResponseFrameID() {
        return responseFrameID;
    }

    @Override
    public Integer getStopWatch() {
        return null;
    }

    public Integer getSwimmingPoolLength() {
        return swimmingPoolLength;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public void setActivityID(Integer activityID) {
        this.activityID = activityID;
    }

    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier activityItemDefinition, Object value) {
        // A non-Integer value throws ClassCastException. A null value throws NullPointerException
        // in every logging branch, and the FRAME_ID branch is the only one that stores null
        // without failing, since it never calls toString.
        Integer actualValue = (Integer) value;

        switch (activityItemDefinition) {
        case TOTAL_DURATION:
            SdkLog.d(TAG, "TOTAL_DURATION : " + actualValue.toString());
            this.setTotalDuration(actualValue);
            break;
        case ACTIVITY_ID:
            SdkLog.d(TAG, "ACTIVITY_ID : " + actualValue.toString());
            this.setActivityID(actualValue);
            break;
        case NUMBER_OF_LAPS:
            SdkLog.d(TAG, "NUMBER_OF_LAPS : " + actualValue.toString());
            this.setNumberOfLaps(actualValue);
            break;
        case SWIMMING_POOL_LENGTH:
            SdkLog.d(TAG, "SWIMMING_POOL_LENGTH : " + actualValue.toString());
            this.setSwimmingPoolLength(actualValue);
            break;
        // Unlike the other cases this one is not logged, and it goes through setResponseFrameID so
        // the activity type is set as well.
        case FRAME_ID:
            setResponseFrameID(actualValue);
            break;
        default:
            // The log line shows only the value, not the identifier name; nothing is stored.
            SdkLog.e(TAG, "Unknown payload : " + actualValue.toString());
        }
    }
    
    @Override
    public void setValue(ConfigPayloadIdentifier itemDefinition, Object value){
        
    };   

    public void setNumberOfLaps(Integer numberOfLaps) {
        this.numberOfLaps = numberOfLaps;
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        this.responseFrameID = responseFrameID;
        // The activity type comes from the constant, not from the id, so any frame id yields
        // SWIMMING.
        setActivityType(SdkActivityType.SWIMMING);
    }

    public void setResponseFrameString(String responseFrameString) {
        this.responseFrameString = responseFrameString;
    }

    public void setSwimmingPoolLength(Integer swimmingPoolLength) {
        this.swimmingPoolLength = swimmingPoolLength;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    @Override
    public String toString() {
        if (!SdkConfig.isMonitoringEnabled()) {
            return "";
        }
        // Arguments go in this order: frame string, frame id, duration, laps, pool length,
        // activity id; unset fields are passed as null.
        return CSVUtils.writeSwimmingHeaderOnTraining(responseFrameString, responseFrameID, totalDuration,
                numberOfLaps, swimmingPoolLength, activityID);
    }

    @Override
    public HashMap<String, Object> getMapValues(int i) throws IndexOutOfBoundsException {
        HashMap<String, Object> toReturn = new HashMap<String, Object>();

        // Null fields stay in the map as null entries, so all five keys are always present.
        toReturn.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
        toReturn.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), activityID);
        toReturn.put(ConfigPayloadIdentifier.TOTAL_DURATION.name(), totalDuration);
        toReturn.put(ConfigPayloadIdentifier.NUMBER_OF_LAPS.name(), numberOfLaps);
        toReturn.put(ConfigPayloadIdentifier.SWIMMING_POOL_LENGTH.name(), swimmingPoolLength);

        return toReturn;
    }

}

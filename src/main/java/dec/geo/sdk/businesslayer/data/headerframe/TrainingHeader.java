/*
 * Holds a training header frame: time spent below, in and above a target, the speed and heart-rate
 * limits, the target itself and the activity id. setCommonValue casts each decoded field to
 * Integer and routes it by identifier, with TIME_IN_ZONE, TIME_IN_ZONE_1 and TIME_IN_ZONE_2
 * mapping in turn to below, in and above target. Only the int overload of setResponseFrameID, used
 * by the int constructor, derives the activity type from the id. getMapValues exposes ten values,
 * and toString writes them as a CSV row when monitoring is enabled, putting a placeholder in place
 * of a missing frame or activity id.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.HeaderIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

import unnamed.SdkConfig;

public class TrainingHeader extends SdkActivityMeasure implements HeaderIdentifier{

	private final static String TAG = TrainingHeader.class.getSimpleName();

	private Integer activityID = null;
	/**
	 * The limits and times are primitives and read 0 until set; activityID, responseFrameID and
	 * target are boxed and may be null.
	 */
	private int hrLimitHigh, hrLimitLow;
	private Integer responseFrameID = null;
	private String responseFrameString;
	private int speedLimitHigh, speedLimitLow;
	private Integer target;
	private int timeAboveTarget, timeBelowTarget, timeInTarget;

	/**
	 * Passing an int selects the int overload of setResponseFrameID, so the activity type is
	 * looked up from the id at construction.
	 */
	public TrainingHeader(int responseFrameID) {
		this.setResponseFrameID(responseFrameID);
	}

	/**
	 * Leaves the frame id, activity id and activity type unset until values arrive through
	 * setCommonValue or the setters.
	 */
	public TrainingHeader() {
	}

	@Override
	public HashMap<String, Object> getMapValues(int i) throws IndexOutOfBoundsException {
		HashMap<String, Object> toReturn = new HashMap<String, Object>();

		toReturn.put(ConfigPayloadIdentifier.FRAME_ID.name(), getResponseFrameID());
		toReturn.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), getActivityID());
		// The three zone keys mirror the routing in setCommonValue: TIME_IN_ZONE holds time below
		// target, TIME_IN_ZONE_1 time in target and TIME_IN_ZONE_2 time above.
		toReturn.put(ConfigPayloadIdentifier.TIME_IN_ZONE.name(), timeBelowTarget);
		toReturn.put(ConfigPayloadIdentifier.TIME_IN_ZONE_1.name(), timeInTarget);
		toReturn.put(ConfigPayloadIdentifier.TIME_IN_ZONE_2.name(), timeAboveTarget);
		toReturn.put(ConfigPayloadIdentifier.SPEED_LIMIT_LOW.name(), speedLimitLow);
		toReturn.put(ConfigPayloadIdentifier.SPEED_LIMIT_HIGH.name(), speedLimitHigh);
		toReturn.put(ConfigPayloadIdentifier.HR_LIMIT_LOW.name(), hrLimitLow);
		toReturn.put(ConfigPayloadIdentifier.HR_LIMIT_HIGH.name(), hrLimitHigh);
		toReturn.put(ConfigPayloadIdentifier.TARGET.name(), target);

		return toReturn;
	}

	@Override
	public Integer getActivityID() {
		return activityID;
	}

	@Override
	public SdkActivityType getActivityType() {
		return activityType;
	}

	public int getHrLimitHigh() {
		return hrLimitHigh;
	}

	public int getHrLimitLow() {
		return hrLimitLow;
	}

	public Integer getResponseFrameID() {
		return responseFrameID;
	}

	public String getResponseFrameString() {
		return responseFrameString;
	}

	public int getSpeedLimitHigh() {
		return speedLimitHigh;
	}

	public int getSpeedLimitLow() {
		return speedLimitLow;
	}

	@Override
	public Integer getStopWatch() {
		return null;
	}

	public Integer getTarget() {
		return target;
	}

	public int getTimeAboveTarget() {
		return timeAboveTarget;
	}

	public int getTimeBelowTarget() {
		return timeBelowTarget;
	}

	public int getTimeInTarget() {
		return timeInTarget;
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
        // A non-Integer value throws ClassCastException. With a null value, FRAME_ID and the
        // default branch fail at toString, the int setters fail when unboxing, and only TARGET and
        // ACTIVITY_ID store null.
        Integer actualValue = (Integer) value;
        switch (activityItemDefinition) {
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : " + actualValue.toString());
                // actualValue is an Integer, so overload resolution picks
                // setResponseFrameID(Integer), which stores the id without touching activityType.
                setResponseFrameID(actualValue);
                break;
            case TIME_IN_ZONE:
                this.setTimeBelowTarget(actualValue);
                break;
            case TIME_IN_ZONE_1:
                this.setTimeInTarget(actualValue);
                break;
            case TIME_IN_ZONE_2:
                this.setTimeAboveTarget(actualValue);
                break;
            case SPEED_LIMIT_LOW:
                this.setSpeedLimitLow(actualValue);
                break;
            case SPEED_LIMIT_HIGH:
                this.setSpeedLimitHigh(actualValue);
                break;
            case HR_LIMIT_LOW:
                this.setHrLimitLow(actualValue);
                break;
            case HR_LIMIT_HIGH:
                this.setHrLimitHigh(actualValue);
                break;
            case TARGET:
                this.setTarget(actualValue);
                break;
            case ACTIVITY_ID:
                this.setActivityID(actualValue);
                break;
            default:
                // Unknown identifiers are logged with name and value and not stored.
                SdkLog.e(TAG, "Unknown payload : " + activityItemDefinition.name() + " : " + actualValue.toString());
        }
	}

	
    @Override
    public void setValue(ConfigPayloadIdentifier itemDefinition, Object value){
        
    };   
    
	public void setHrLimitHigh(int hrLimitHigh) {
		this.hrLimitHigh = hrLimitHigh;
	}

	public void setHrLimitLow(int hrLimitLow) {
		this.hrLimitLow = hrLimitLow;
	}

	/**
	 * Stores the id and replaces activityType with the type looked up for it; reached by the int
	 * constructor or by any caller passing a primitive int.
	 */
	public void setResponseFrameID(int responseFrameID) {
		this.responseFrameID = responseFrameID;
		setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
	}

	@Override
	public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
		// Stores the id only; activityType keeps whatever value it already had, for example the
		// one set by the int constructor.
		this.responseFrameID = responseFrameID;
	}

	public void setResponseFrameString(String responseFrameString) {
		this.responseFrameString = responseFrameString;
	}

	public void setSpeedLimitHigh(int speedLimitHigh) {
		this.speedLimitHigh = speedLimitHigh;
	}

	public void setSpeedLimitLow(int speedLimitLow) {
		this.speedLimitLow = speedLimitLow;
	}

	public void setTarget(Integer target) {
		this.target = target;
	}

	public void setTimeAboveTarget(int timeAboveTarget) {
		this.timeAboveTarget = timeAboveTarget;
	}

	public void setTimeBelowTarget(int timeBelowTarget) {
		this.timeBelowTarget = timeBelowTarget;
	}

	public void setTimeInTarget(int timeInTarget) {
		this.timeInTarget = timeInTarget;
	}

	@Override
	public String toString() {
		if (!SdkConfig.isMonitoringEnabled()) {
			return "";
		}
		// A null frame id or activity id is replaced by SdkActivity.DUMB_EMPTY_VALUE before
		// writing, while target is passed as stored, null included.
		return CSVUtils.writeTrainingHeaderOnMove200(responseFrameString,
				responseFrameID == null ? SdkActivity.DUMB_EMPTY_VALUE : responseFrameID,
				timeBelowTarget, timeInTarget, timeAboveTarget, speedLimitLow, speedLimitHigh, hrLimitLow,
				hrLimitHigh, target,
				activityID == null ? SdkActivity.DUMB_EMPTY_VALUE : activityID);
	}


}

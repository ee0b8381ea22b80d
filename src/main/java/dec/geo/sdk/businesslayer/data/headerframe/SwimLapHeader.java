/*
 * Holds the decoded fields of one swim lap header frame. A parser feeds each field through
 * setCommonValue, which casts it to Integer and routes it by ConfigPayloadIdentifier to the
 * matching setter. Setting the frame id also derives the activity type from that id. getMapValues
 * exposes the stored fields keyed by identifier name, and toString builds a CSV row only when
 * monitoring is enabled, choosing the row layout by device type.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

import unnamed.SdkConfig;

public class SwimLapHeader extends SdkActivityMeasure {

	private static final String TAG = SwimLapHeader.class.getSimpleName();

	/**
	 * Every field starts null and stays null until setCommonValue or its setter fills it;
	 * getMapValues and toString pass null values through unchanged.
	 */
	private Integer activityId;
	private Integer numberOfLaps;
	private Integer swimmingPoolLength;
	private Integer responseFrameID;
	private String responseFrameString;

	private Integer totalDuration;

	@Override
	public HashMap<String, Object> getMapValues(int i) throws IndexOutOfBoundsException {
		HashMap<String, Object> toReturn = new HashMap<String, Object>();

		// Values are put as stored, so a field that never arrived appears in the map as a null
		// entry under its key rather than being left out.
		toReturn.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
		toReturn.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), getActivityId());
        toReturn.put(ConfigPayloadIdentifier.TOTAL_DURATION.name(), totalDuration);
        toReturn.put(ConfigPayloadIdentifier.NUMBER_OF_LAPS.name(), numberOfLaps);
        toReturn.put(ConfigPayloadIdentifier.SWIMMING_POOL_LENGTH.name(), swimmingPoolLength);

		return toReturn;
	}

	public Integer getActivityId() {
		return activityId;
	}

	@Override
	public SdkActivityType getActivityType() {
		return activityType;
	}

	public Integer getNumberOfLaps() {
		return numberOfLaps;
	}

	public String getResponseFrameString() {
		return responseFrameString;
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

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	@Override
	public void setActivityType(SdkActivityType activityType) {
		this.activityType = activityType;
	}

    @Override
    public void setCommonValue(ConfigPayloadIdentifier activityItemDefinition, Object value) {
        // The value must be an Integer, otherwise the cast throws ClassCastException; a null value
        // passes the cast but throws NullPointerException at the toString call that every branch,
        // including the default one, makes.
        Integer actualValue = (Integer) value;

        switch (activityItemDefinition) {
            case FRAME_ID:
                SdkLog.d(TAG, "TOTAL_STEPS_1 : " + actualValue.toString());
                // Goes through setResponseFrameID rather than the field, so activityType is
                // refreshed from the new frame id as well.
                setResponseFrameID(actualValue);
                break;
            case ACTIVITY_ID:
                SdkLog.d(TAG, "ACTIVITY_ID : " + actualValue.toString());
                setActivityId(actualValue);
                break;
            case NUMBER_OF_LAPS:
                SdkLog.d(TAG, "NUMBER_OF_LAPS : " + actualValue.toString());
                setNumberOfLaps(actualValue);
                break;
            case SWIMMING_POOL_LENGTH:
                SdkLog.d(TAG, "SWIMMING_POOL_LENGTH : " + actualValue.toString());
                setSwimmingPoolLength(actualValue);
                break;
            case TOTAL_DURATION:
                SdkLog.d(TAG, "TOTAL_DURATION : " + actualValue.toString());
                setTotalDuration(actualValue);
                break;
            default:
                // An identifier this header does not carry is logged and dropped; no field
                // changes.
                SdkLog.e(TAG, "Unknown payload : " + activityItemDefinition.name() + "value : " + actualValue.toString());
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
		// Looks up the activity type for the raw frame id and stores the result unchanged, so the
		// frame id decides what getActivityType reports.
		setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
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
		// With monitoring off no row is assembled and the empty string is returned.
		if (!SdkConfig.isMonitoringEnabled()) {
			return "";
		}
		String theResult;
		// KIPRUN500 and KIPRUN550 share the Move900 layout and every other device type gets the
		// Coach500 layout; both receive the same five values, and the lap count is not among them.
		switch (BuisinessDevice.getSdkDeviceType()) {
			case KIPRUN500:
			case KIPRUN550:
				theResult = CSVUtils.writeSwimLapHeaderOnMove900(responseFrameString, totalDuration, swimmingPoolLength,
						activityId, responseFrameID);
				break;
			default:
				theResult = CSVUtils.writeSwimLapHeaderOnCoach500(responseFrameString, totalDuration, swimmingPoolLength,
						activityId, responseFrameID);
				break;
		}
		return theResult;

	}
}

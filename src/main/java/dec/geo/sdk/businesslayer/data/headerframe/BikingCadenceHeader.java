/*
 * Holds one biking cadence response frame: frame ID, activity ID, total duration and average
 * cadence. Decoded payload values arrive one at a time through setCommonValue, which casts each to
 * Integer and hands it to the matching setter. Setting the frame ID also derives the activity type
 * from it. getMapValues exposes the four values keyed by ConfigPayloadIdentifier names, and
 * toString formats them with the raw frame string as a CSV row only while monitoring is enabled.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

import unnamed.SdkConfig;

public class BikingCadenceHeader extends SdkActivityMeasure {
	private static final String TAG = "BikingCadenceHeader";
	private String responseFrameString;
	/**
	 * Duration and cadence default to -1, so a frame missing these payloads reports -1 rather than
	 * null; both IDs default to null.
	 */
	private Integer totalDuration = -1;
	private Integer averageCadence = -1;
	private Integer activityID;
	private Integer responseFrameID;

	@Override
	public HashMap<String, Object> getMapValues(int activityType)
			throws IndexOutOfBoundsException {
		// The activityType argument is ignored; the same four entries are returned for any value.
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
		result.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), activityID);
		result.put(ConfigPayloadIdentifier.TOTAL_DURATION.name(), totalDuration);
		result.put(ConfigPayloadIdentifier.AVERAGE_CADENCE.name(),
				averageCadence);
		return result;
	}

	@Override
	public void setCommonValue(ConfigPayloadIdentifier payloadTitle,
			Object value) {
		// A non-Integer value throws ClassCastException here, and a null value throws
		// NullPointerException at the first log call.
		Integer converted = (Integer) value;
		switch (payloadTitle) {
		case ACTIVITY_ID:
			SdkLog.d(TAG, "ACTIVITY_ID : " + converted.toString());
			setActivityID(converted);
			break;
		case FRAME_ID:
			SdkLog.d(TAG, "FRAME_ID : " + converted.toString());
			setResponseFrameID(converted);
			break;
		case TOTAL_DURATION:
			SdkLog.d(TAG, "TOTAL_DURATION : " + converted.toString());
			setTotalDuration(converted);
			break;
		case AVERAGE_CADENCE:
			SdkLog.d(TAG, "AVERAGE_CADENCE : " + converted.toString());
			setAverageCadence(converted);
			break;
		default:
			SdkLog.e(TAG, "Unknown payload : " + payloadTitle.name() + " : " + converted.toString());
		}
	}

	@Override
	public void setValue(ConfigPayloadIdentifier payloadTitle, Object value) {
		// Nothing for biking cadence
	}

	@Override
	public void setResponseFrameID(Integer ID) throws NoSuchMethodError {
		this.responseFrameID = ID;
		// Every frame ID change also refreshes activityType, so the type follows the last ID set
		// through this method.
		setActivityType(SdkActivityType.getSdkActivityTypeById(ID));
	}
	
	@Override
	public String toString() {
		if (!SdkConfig.isMonitoringEnabled()) {
			return "";
		}
		return CSVUtils.writeBikingCadenceHeaderBC(responseFrameString, totalDuration, averageCadence, activityID, responseFrameID);
	}
	
	public Integer getActivityID() {
		return activityID;
	}
	
	@Override
	public SdkActivityType getActivityType() {
		return activityType;
	}

	public Integer getAverageCadence() {
		return averageCadence;
	}

	public Integer getFrameID() {
		return responseFrameID;
	}

	@Override
	public Integer getStopWatch() {
		// Cadence frames carry no stopwatch value.
		return null;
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

	public void setAverageCadence(Integer averageCadence) {
		this.averageCadence = averageCadence;
	}
	
	public void setResponseFrameString(String responseFrameString) {
		this.responseFrameString = responseFrameString;
	}

	public void setTotalDuration(Integer totalDuration) {
		this.totalDuration = totalDuration;
	}
}

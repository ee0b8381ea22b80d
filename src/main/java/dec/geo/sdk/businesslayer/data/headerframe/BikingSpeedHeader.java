/*
 * Collects a biking speed response frame: frame ID, activity ID, total duration and distance.
 * setCommonValue takes each decoded payload, casts it to Integer and stores it through the
 * matching setter, and storing the frame ID also sets the activity type derived from that ID.
 * getMapValues returns the four values under ConfigPayloadIdentifier names, while toString turns
 * them, with the raw frame string, into a CSV row when monitoring is enabled.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

import unnamed.SdkConfig;

public class BikingSpeedHeader extends SdkActivityMeasure {
	private static final String TAG = "BikingSpeedHeader";
	private String responseFrameString;
	private Integer totalDuration = -1;
	/**
	 * Duration and distance start at -1 as the not-received marker; the IDs start null.
	 */
	private Integer distance = -1;
	private Integer activityID;
	private Integer responseFrameID;

	@Override
	public HashMap<String, Object> getMapValues(int activityType)
			throws IndexOutOfBoundsException {
		// The map is rebuilt on each call, and its contents do not depend on the activityType
		// argument.
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
		result.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), activityID);
		result.put(ConfigPayloadIdentifier.TOTAL_DURATION.name(), totalDuration);
		result.put(ConfigPayloadIdentifier.DISTANCE.name(), distance);
		return result;
	}

	@Override
	public void setCommonValue(ConfigPayloadIdentifier payloadTitle,
			Object value) {
		// Any payload value that is not an Integer throws ClassCastException; a null value throws
		// NullPointerException when it is logged.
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
		case DISTANCE:
			SdkLog.d(TAG, "DISTANCE : " + converted.toString());
			setDistance(converted);
			break;
		default:
			SdkLog.e(TAG, "Unknown payload : " + payloadTitle.name() + " : " + converted.toString());
		}
	}

	@Override
	public void setValue(ConfigPayloadIdentifier payloadTitle, Object value) {
		// Nothing for biking speed
	}

	@Override
	public void setResponseFrameID(Integer ID) throws NoSuchMethodError {
		this.responseFrameID = ID;
		// The activity type is looked up from the new ID on each call.
		setActivityType(SdkActivityType.getSdkActivityTypeById(ID));
	}
	
	@Override
	public String toString() {
		if (!SdkConfig.isMonitoringEnabled()) {
			return "";
		}
		// Unlike the cadence and power headers, each null field is swapped for
		// SdkActivity.DUMB_EMPTY_VALUE first; the -1 defaults are not null, so they are written as
		// -1.
		return CSVUtils.writeBikingSpeedHeaderBC(responseFrameString, totalDuration != null ? totalDuration : SdkActivity.DUMB_EMPTY_VALUE,
				distance != null ? distance : SdkActivity.DUMB_EMPTY_VALUE, activityID != null ? activityID : SdkActivity.DUMB_EMPTY_VALUE, responseFrameID != null ? responseFrameID : SdkActivity.DUMB_EMPTY_VALUE);
	}

	public Integer getActivityID() {
		return activityID;
	}
	
	@Override
	public SdkActivityType getActivityType() {
		return activityType;
	}

	public Integer getDistance() {
		return distance;
	}

	public Integer getFrameID() {
		return responseFrameID;
	}

	@Override
	public Integer getStopWatch() {
		// Speed frames carry no stopwatch value.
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

	public void setDistance(Integer distance) {
		this.distance = distance;
	}
	
	public void setResponseFrameString(String responseFrameString) {
		this.responseFrameString = responseFrameString;
	}

	public void setTotalDuration(Integer totalDuration) {
		this.totalDuration = totalDuration;
	}
}

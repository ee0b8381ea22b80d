/*
 * Holds the summary values of a heart-rate header frame as Integer fields and presents them as a
 * CSV line, a map keyed by ConfigPayloadIdentifier names, or field updates from payloads.
 * setCommonValue casts each incoming value to Integer, logs it and routes it to a setter. A
 * FRAME_ID payload also derives the inherited activity type. toString builds the CSV only when
 * monitoring is enabled: KIPRUN500 and KIPRUN550 devices get a short row with maximum and rest
 * heart rate, and all other devices get the full row.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

import unnamed.SdkConfig;

public class HeartRateHeader extends SdkActivityMeasure {

	private static final String TAG = HeartRateHeader.class.getSimpleName();
	private String responseFrameString;
	/**
	 * Fields start at -1 except maximumHR and responseFrameString, which start as null. An unset
	 * maximumHR therefore shows as DUMB_EMPTY_VALUE in the full CSV row but as null in the map,
	 * while the other fields show -1 in both.
	 */
	private Integer averageHR = -1;
	private Integer maximumHR;
	/**
	 * sportType is reached only through its own getter and setter. setCommonValue, getMapValues
	 * and toString never read or write it.
	 */
	private Integer sportType = -1;
	private Integer timeInZone0 = -1;
	private Integer timeInZone1 = -1;
	private Integer timeInZone2 = -1;
	private Integer hrLimitLow = -1;
	private Integer hrLimitHigh = -1;
	private Integer restHR = -1;
	private Integer responseFrameID = -1;
	private Integer activityID = -1;

	@Override
	public void setActivityType(SdkActivityType sdkActivityType) {
		this.activityType = sdkActivityType;
	}

	@Override
	public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
		this.responseFrameID = responseFrameID;
		// Storing a frame ID also replaces activityType with the type looked up for that ID. For
		// example, a FRAME_ID payload of 3 gives getSdkActivityTypeById(3).
		setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
	}

	/**
	 * @return the activityID
	 */
	public Integer getActivityID() {
		return activityID;
	}

	/**
	 * @return the activityType
	 */
	@Override
	public SdkActivityType getActivityType() {
		return activityType;
	}

	/**
	 * @return the averageHR
	 */
	public Integer getAverageHR() {
		return averageHR;
	}

	/**
	 * @return the hrLimitHigh
	 */
	public Integer getHrLimitHigh() {
		return hrLimitHigh;
	}

	/**
	 * @return the hrLimitLow
	 */
	public Integer getHrLimitLow() {
		return hrLimitLow;
	}

	/**
	 * @return the maximumHR
	 */
	public Integer getMaximumHR() {
		return maximumHR;
	}

	/**
	 * @return the responseFrameID
	 */
	public Integer getResponseFrameID() {
		return responseFrameID;
	}

	/**
	 * @return the restHR
	 */
	public Integer getRestHR() {
		return restHR;
	}

	/**
	 * @return the sportType
	 */
	public Integer getSportType() {
		return sportType;
	}

	/**
	 * @return the stopWatch
	 */
	@Override
	public Integer getStopWatch() {
		return stopWatch;
	}

	/**
	 * @return the timeInZone0
	 */
	public Integer getTimeInZone0() {
		return timeInZone0;
	}

	/**
	 * @return the timeInZone1
	 */
	public Integer getTimeInZone1() {
		return timeInZone1;
	}

	/**
	 * @return the timeInZone2
	 */
	public Integer getTimeInZone2() {
		return timeInZone2;
	}

	public void setActivityID(Integer activityID) {
		this.activityID = activityID;
	}

	/**
	 * @param averageHR
	 *            the averageHR to set
	 */

	public void setAverageHR(Integer averageHR) {
		this.averageHR = averageHR;
	}

	/**
	 * @param hrLimitHigh
	 *            the hrLimitHigh to set
	 */
	public void setHrLimitHigh(Integer hrLimitHigh) {
		this.hrLimitHigh = hrLimitHigh;
	}

	/**
	 * @param hr_limit_low
	 *            the hr_limit_low to set
	 */
	public void setHrLimitLow(Integer hr_limit_low) {
		this.hrLimitLow = hr_limit_low;
	}

	/**
	 * @param maximumHR
	 *            the maximumHR to set
	 */
	public void setMaximumHR(Integer maximumHR) {
		this.maximumHR = maximumHR;
	}

	public void setResponseFrameString(String responseFrameString) {
		this.responseFrameString = responseFrameString;
	}

	/**
	 * @param restHR
	 *            the restHR to set
	 */
	public void setRestHR(Integer restHR) {
		this.restHR = restHR;
	}

	/**
	 * @param sportType
	 *            the sportType to set
	 */
	public void setSportType(Integer sportType) {
		this.sportType = sportType;
	}

	/**
	 * @param timeInZone0
	 *            the timeInZone0 to set
	 */
	public void setTimeInZone0(Integer timeInZone0) {
		this.timeInZone0 = timeInZone0;
	}

	/**
	 * @param timeInZone1
	 *            the timeInZone1 to set
	 */
	public void setTimeInZone1(Integer timeInZone1) {
		this.timeInZone1 = timeInZone1;
	}

	/**
	 * @param timeInZone2
	 *            the timeInZone2 to set
	 */
	public void setTimeInZone2(Integer timeInZone2) {
		this.timeInZone2 = timeInZone2;
	}

	@Override
	public String toString() {
		String csvString;
		// When monitoring is disabled, the CSV is skipped entirely and an empty string is
		// returned.
		if (!SdkConfig.isMonitoringEnabled()) {
			csvString = "";
		} else {
			String responseFrameString = this.responseFrameString;
			// Null fields become SdkActivity.DUMB_EMPTY_VALUE so that unboxing into int cannot
			// throw. Values set to -1 or left at their default are written as -1.
			int averageHR = (this.averageHR != null ? this.averageHR : SdkActivity.DUMB_EMPTY_VALUE);
			int maximumHR = (this.maximumHR != null ? this.maximumHR : SdkActivity.DUMB_EMPTY_VALUE);
			int timeInZone0 = (this.timeInZone0 != null ? this.timeInZone0 : SdkActivity.DUMB_EMPTY_VALUE);
			int timeInZone1 = (this.timeInZone1 != null ? this.timeInZone1 : SdkActivity.DUMB_EMPTY_VALUE);
			int timeInZone2 = (this.timeInZone2 != null ? this.timeInZone2 : SdkActivity.DUMB_EMPTY_VALUE);
			int hrLimitLow = (this.hrLimitLow != null ? this.hrLimitLow : SdkActivity.DUMB_EMPTY_VALUE);
			int hrLimitHigh = (this.hrLimitHigh != null ? this.hrLimitHigh : SdkActivity.DUMB_EMPTY_VALUE);
			int restHR = (this.restHR != null ? this.restHR : SdkActivity.DUMB_EMPTY_VALUE);
			int activityID = (this.activityID != null ? this.activityID : SdkActivity.DUMB_EMPTY_VALUE);
			int responseFrameID = (this.responseFrameID != null ? this.responseFrameID : SdkActivity.DUMB_EMPTY_VALUE);
			switch (BuisinessDevice.getSdkDeviceType()) {
			case KIPRUN500:
			case KIPRUN550:
				// KIPRUN500 and KIPRUN550 write only maximum HR, rest HR, activity ID and frame ID
				// after the frame string. These are passed as the Integer fields themselves rather
				// than the substituted locals.
				csvString = CSVUtils.writeHeartRateHeaderOnMove900(responseFrameString, this.maximumHR, this.restHR, this.activityID, this.responseFrameID);
				break;
			default:
				// All other devices get the frame string followed by ten numeric values from the
				// substituted locals. This is the last case, so control leaves the switch here
				// without a break.
				csvString = CSVUtils.writeHeartRateHeaderOnCoach500(responseFrameString, averageHR, maximumHR, timeInZone0, timeInZone1, timeInZone2, hrLimitLow, hrLimitHigh, restHR, activityID, responseFrameID);
			}
		}
		return csvString;

	}

	public HeartRateHeader() {
		super();
	}

	public HeartRateHeader(Integer responseFrameID) {
		super();
		// Sets the field directly rather than through setResponseFrameID, so activityType is not
		// derived at construction.
		this.responseFrameID = responseFrameID;
	}

	@Override
	public void setValue(ConfigPayloadIdentifier identifier, Object value) {
		// Both arguments are discarded. Values are applied only through setCommonValue or the
		// setters.
		return;
	}

	@Override
	public HashMap<String, Object> getMapValues(int iddevice) throws IndexOutOfBoundsException {
		// Builds ten entries per call from the raw fields, so nulls stay null. The unsuffixed
		// TIME_IN_ZONE key carries timeInZone0, matching how setCommonValue reads that identifier.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put(ConfigPayloadIdentifier.FRAME_ID.name(), getResponseFrameID());
		map.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), getActivityID());
		map.put(ConfigPayloadIdentifier.TIME_IN_ZONE.name(), timeInZone0);
		map.put(ConfigPayloadIdentifier.TIME_IN_ZONE_1.name(), timeInZone1);
		map.put(ConfigPayloadIdentifier.TIME_IN_ZONE_2.name(), timeInZone2);
		map.put(ConfigPayloadIdentifier.HR_LIMIT_LOW.name(), hrLimitLow);
		map.put(ConfigPayloadIdentifier.HR_LIMIT_HIGH.name(), hrLimitHigh);
		map.put(ConfigPayloadIdentifier.REST_HR.name(), restHR);
		map.put(ConfigPayloadIdentifier.AVERAGE_HR.name(), averageHR);
		map.put(ConfigPayloadIdentifier.MAXIMUM_HR.name(), maximumHR);
		return map;
	}

	@Override
	public void setCommonValue(ConfigPayloadIdentifier identifier, Object value) {
		// Each case, the default included, casts value to Integer inside the log call first. A
		// non-Integer value throws ClassCastException, and a null value throws
		// NullPointerException before any field changes.
		switch (identifier) {
		case ACTIVITY_ID:
			SdkLog.d(TAG, "ACTIVITY_ID : " + ((Integer) value).toString());
			setActivityID((Integer) value);
			break;
		case AVERAGE_HR:
			SdkLog.d(TAG, "AVERAGE_HR : " + ((Integer) value).toString());
			setAverageHR((Integer) value);
			break;
		case MAXIMUM_HR:
			SdkLog.d(TAG, "MAXIMUM_HR : " + ((Integer) value).toString());
			setMaximumHR((Integer) value);
			break;
		// The unsuffixed TIME_IN_ZONE identifier feeds zone 0. The zone cases appear out of
		// numeric order, but each matches exactly one identifier, so their order has no effect.
		case TIME_IN_ZONE:
			SdkLog.d(TAG, "TIME_IN_ZONE : " + ((Integer) value).toString());
			setTimeInZone0((Integer) value);
			break;
		case TIME_IN_ZONE_2:
			SdkLog.d(TAG, "TIME_IN_ZONE_2 : " + ((Integer) value).toString());
			setTimeInZone2((Integer) value);
			break;
		case TIME_IN_ZONE_1:
			SdkLog.d(TAG, "TIME_IN_ZONE_1 : " + ((Integer) value).toString());
			setTimeInZone1((Integer) value);
			break;
		case HR_LIMIT_LOW:
			SdkLog.d(TAG, "HR_LIMIT_LOW : " + ((Integer) value).toString());
			setHrLimitLow((Integer) value);
			break;
		case HR_LIMIT_HIGH:
			SdkLog.d(TAG, "HR_LIMIT_HIGH : " + ((Integer) value).toString());
			setHrLimitHigh((Integer) value);
			break;
		case REST_HR:
			SdkLog.d(TAG, "REST_HR : " + ((Integer) value).toString());
			setRestHR((Integer) value);
			break;
		case FRAME_ID:
			SdkLog.d(TAG, "FRAME_ID : " + ((Integer) value).toString());
			// Goes through setResponseFrameID so the activity type is re-derived from the new
			// frame ID. Every other case only stores its value.
			setResponseFrameID((Integer) value);
			break;
		default:
			// Identifiers this header does not carry are logged as errors, and all fields are left
			// unchanged.
			SdkLog.e(TAG, "Unknown payload : payloadID : " + identifier.name() + "value : " + ((Integer) value).toString());
			break;

		}
	}
}

/*
 * Holds the summary values of a GPS header frame as Integer fields and presents them in three
 * forms: a CSV line, a map keyed by ConfigPayloadIdentifier names, or field-by-field updates from
 * payloads. Incoming payload values arrive through setCommonValue, which casts each one to
 * Integer, logs it and routes it to the matching setter. A FRAME_ID payload also resets the
 * inherited activity type. toString builds the CSV only when monitoring is enabled, and KIPRUN500
 * and KIPRUN550 devices get a shorter column set. getMapValues exposes the same measurements under
 * their identifier names.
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

public class GpsHeader extends SdkActivityMeasure {

	private static final String TAG = GpsHeader.class.getSimpleName();
	private Integer activityID;
	private String responseFrameString;
	/**
	 * Each measurement field below starts at -1, so a header that never received that payload
	 * reports -1 in both the CSV and the map. activityID, responseFrameString and responseFrameID
	 * start as null instead.
	 */
	private Integer totalDistance = -1;
	private Integer averageSpeed = -1;
	private Integer speedLimitLow = -1;
	private Integer speedLimitHigh = -1;
	private Integer minimalAltitude = -1;
	private Integer maximalAltitude = -1;
	private Integer heightGain = -1;
	private Integer heightLoss = -1;
	private Integer responseFrameID;

	@Override
	public void setActivityType(SdkActivityType sdkActivityType) {
		this.activityType = sdkActivityType;
	}

	@Override
	public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
		this.responseFrameID = responseFrameID;
		// The activity type is looked up from the frame ID itself: setResponseFrameID(7) stores 7
		// and sets activityType to whatever getSdkActivityTypeById(7) returns. This keeps the two
		// values in step whenever this setter is used.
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
	 * @return the averageSpeed
	 */
	public Integer getAverageSpeed() {
		return averageSpeed;
	}

	/**
	 * @return the heightGain
	 */
	public Integer getHeightGain() {
		return heightGain;
	}

	/**
	 * @return the heightLoss
	 */
	public Integer getHeightLoss() {
		return heightLoss;
	}

	/**
	 * @return the maximalAltitude
	 */
	public Integer getMaximalAltitude() {
		return maximalAltitude;
	}

	/**
	 * @return the minimalAltitude
	 */
	public Integer getMinimalAltitude() {
		return minimalAltitude;
	}

	/**
	 * @return the responseFrameID
	 */
	public Integer getResponseFrameID() {
		return responseFrameID;
	}

	public String getResponseFrameString() {
		return responseFrameString;
	}

	/**
	 * @return the speedLimitHigh
	 */
	public Integer getSpeedLimitHigh() {
		return speedLimitHigh;
	}

	/**
	 * @return the speedLimitLow
	 */
	public Integer getSpeedLimitLow() {
		return speedLimitLow;
	}

	/**
	 * @return the stopWatch
	 */
	@Override
	public Integer getStopWatch() {
		return stopWatch;
	}

	/**
	 * @return the totalDistance
	 */
	public Integer getTotalDistance() {
		return totalDistance;
	}

	public void setActivityID(Integer activityID) {
		this.activityID = activityID;
	}

	/**
	 * @param averageSpeed
	 *            the averageSpeed to set
	 */
	public void setAverageSpeed(Integer averageSpeed) {
		this.averageSpeed = averageSpeed;
	}

	/**
	 * @param heightGain
	 *            the heightGain to set
	 */
	public void setHeightGain(Integer heightGain) {
		this.heightGain = heightGain;
	}

	/**
	 * @param heightLoss
	 *            the heightLoss to set
	 */
	public void setHeightLoss(Integer heightLoss) {
		this.heightLoss = heightLoss;
	}

	/**
	 * @param maximalAltitude
	 *            the maximalAltitude to set
	 */
	public void setMaximalAltitude(Integer maximalAltitude) {
		this.maximalAltitude = maximalAltitude;
	}

	/**
	 * @param minimalAltitude
	 *            the minimalAltitude to set
	 */
	public void setMinimalAltitude(Integer minimalAltitude) {
		this.minimalAltitude = minimalAltitude;
	}

	public void setResponseFrameString(String responseFrameString) {
		this.responseFrameString = responseFrameString;
	}

	/**
	 * @param speedLimitHigth
	 *            the speedLimitHigth to set
	 */
	public void setSpeedLimitHigh(Integer speedLimitHigth) {
		this.speedLimitHigh = speedLimitHigth;
	}

	/**
	 * @param speedLimitLow
	 *            the speedLimitLow to set
	 */
	public void setSpeedLimitLow(Integer speedLimitLow) {
		this.speedLimitLow = speedLimitLow;
	}

	/**
	 * @param totalDistance
	 *            the totalDistance to set
	 */
	public void setTotalDistance(Integer totalDistance) {
		this.totalDistance = totalDistance;
	}

	@Override
	public String toString() {
		String csvString;
		// With monitoring off, no field is read and toString returns an empty string, so callers
		// get no values from it in that mode.
		if (!SdkConfig.isMonitoringEnabled()) {
			csvString = "";
		} else {
			String responseFrameAsString = this.responseFrameString;
			// A null Integer field is replaced by SdkActivity.DUMB_EMPTY_VALUE before it goes into
			// an int, because unboxing null would throw NullPointerException. A field still at its
			// -1 default passes through as -1.
			int averageSpeed = (this.averageSpeed != null ? this.averageSpeed : SdkActivity.DUMB_EMPTY_VALUE);
			int speedLimitLow = (this.speedLimitLow != null ? this.speedLimitLow : SdkActivity.DUMB_EMPTY_VALUE);
			int speedLimitHigh = (this.speedLimitHigh != null ? this.speedLimitHigh : SdkActivity.DUMB_EMPTY_VALUE);
			int totalDistance = (this.totalDistance != null ? this.totalDistance : SdkActivity.DUMB_EMPTY_VALUE);
			int minimalAltitude = (this.minimalAltitude != null ? this.minimalAltitude : SdkActivity.DUMB_EMPTY_VALUE);
			int maximalAltitude = (this.maximalAltitude != null ? this.maximalAltitude : SdkActivity.DUMB_EMPTY_VALUE);
			int heightGain = (this.heightGain != null ? this.heightGain : SdkActivity.DUMB_EMPTY_VALUE);
			int heightLoss = (this.heightLoss != null ? this.heightLoss : SdkActivity.DUMB_EMPTY_VALUE);
			int activityID = (this.activityID != null ? this.activityID : SdkActivity.DUMB_EMPTY_VALUE);
			int responseFrameID = (this.responseFrameID != null ? this.responseFrameID : SdkActivity.DUMB_EMPTY_VALUE);
			switch (BuisinessDevice.getSdkDeviceType()) {
			case KIPRUN500:
			case KIPRUN550:
				// KIPRUN500 and KIPRUN550 get a row with the frame string, total distance,
				// activity ID and frame ID. These values come from the Integer fields themselves
				// rather than the substituted locals, and no speed or altitude values are written
				// for these devices.
				csvString = CSVUtils.writeGPSHeaderOnMove900(responseFrameAsString, this.totalDistance, this.activityID, this.responseFrameID);
				break;
			default:
				// Every other device type writes the full row: the frame string followed by ten
				// numeric values, all taken from the null-substituted locals.
				csvString = CSVUtils.writeGPSHeader(responseFrameAsString, averageSpeed, speedLimitLow, speedLimitHigh, totalDistance, minimalAltitude, maximalAltitude, heightGain, heightLoss, activityID, responseFrameID);
				break;
			}

		}
		return csvString;
	}

	public GpsHeader() {
		super();
	}

	public GpsHeader(Integer responseFrameID) {
		super();
		// Assigns the field directly instead of calling setResponseFrameID, so activityType is not
		// derived from this ID at construction.
		this.responseFrameID = responseFrameID;
	}

	@Override
	public void setValue(ConfigPayloadIdentifier identifier, Object value) {
		// Both arguments are discarded. Fields change only through setCommonValue or the
		// individual setters.
		return;
	}

	@Override
	public HashMap<String, Object> getMapValues(int idDevice) throws IndexOutOfBoundsException {
		// A new map is built on each call, keyed by identifier names. Values are the raw fields,
		// so unlike toString a null stays null and a default stays -1.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put(ConfigPayloadIdentifier.FRAME_ID.name(), getResponseFrameID());
		map.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), getActivityID());
		map.put(ConfigPayloadIdentifier.AVERAGE_SPEED.name(), averageSpeed);
		map.put(ConfigPayloadIdentifier.SPEED_LIMIT_LOW.name(), speedLimitLow);
		map.put(ConfigPayloadIdentifier.SPEED_LIMIT_HIGH.name(), speedLimitHigh);
		map.put(ConfigPayloadIdentifier.TOTAL_DISTANCE.name(), totalDistance);
		map.put(ConfigPayloadIdentifier.MAXIMAL_ALTITUDE.name(), maximalAltitude);
		map.put(ConfigPayloadIdentifier.MINIMAL_ALTITUDE.name(), minimalAltitude);
		map.put(ConfigPayloadIdentifier.HEIGHT_GAIN.name(), heightGain);
		map.put(ConfigPayloadIdentifier.HEIGHT_LOSS.name(), heightLoss);
		return map;
	}

	@Override
	public void setCommonValue(ConfigPayloadIdentifier identifier, Object value) {
		// Every branch, including the default, casts value to Integer before anything else runs. A
		// non-Integer value throws ClassCastException, and a null value throws
		// NullPointerException from toString() in the log call, before the setter is reached.
		switch (identifier) {
		case ACTIVITY_ID:
			SdkLog.d(TAG, "ACTIVITY_ID : " + ((Integer) value).toString());
			setActivityID((Integer) value);
			break;
		case AVERAGE_SPEED:
			SdkLog.d(TAG, "AVERAGE_SPEED : " + ((Integer) value).toString());
			setAverageSpeed((Integer) value);
			break;
		case SPEED_LIMIT_LOW:
			SdkLog.d(TAG, "SPEED_LIMIT_LOW : " + ((Integer) value).toString());
			setSpeedLimitLow((Integer) value);
			break;
		case SPEED_LIMIT_HIGH:
			SdkLog.d(TAG, "SPEED_LIMIT_HIGH : " + ((Integer) value).toString());
			setSpeedLimitHigh((Integer) value);
			break;
		case TOTAL_DISTANCE:
			SdkLog.d(TAG, "TOTAL_DISTANCE : " + ((Integer) value).toString());
			setTotalDistance((Integer) value);
			break;
		case MINIMAL_ALTITUDE:
			SdkLog.d(TAG, "MINIMAL_ALTITUDE : " + ((Integer) value).toString());
			setMinimalAltitude((Integer) value);
			break;
		case MAXIMAL_ALTITUDE:
			SdkLog.d(TAG, "MAXIMAL_ALTITUDE : " + ((Integer) value).toString());
			setMaximalAltitude((Integer) value);
			break;
		case HEIGHT_GAIN:
			SdkLog.d(TAG, "HEIGHT_GAIN : " + ((Integer) value).toString());
			setHeightGain((Integer) value);
			break;
		case HEIGHT_LOSS:
			SdkLog.d(TAG, "HEIGHT_LOSS : " + ((Integer) value).toString());
			setHeightLoss((Integer) value);
			break;
		case FRAME_ID:
			SdkLog.d(TAG, "FRAME_ID : " + ((Integer) value).toString());
			// Routed through setResponseFrameID so activityType follows the new frame ID. The
			// other cases only store their value.
			setResponseFrameID((Integer) value);
			break;
		default:
			// Identifiers this header does not carry are logged as errors and otherwise ignored,
			// leaving every field unchanged.
			SdkLog.e(TAG, "Unknown payload : payload " + identifier.name() + " : " + ((Integer) value).toString());
			break;

		}
	}
}

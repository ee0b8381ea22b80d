/*
 * Holds the details header of a recorded activity decoded from a device response frame: the point
 * count, indoor flag, heart-rate sensor status, positive and negative altitude totals, sport type,
 * active duration and activity id. Payload values are pushed in one at a time through
 * setCommonValue. They are read back as a name-keyed map or, when monitoring is enabled, as a CSV
 * line. Only the int overload of setResponseFrameID, which the int constructor uses, derives the
 * activity type from the frame id; the Integer overload stores the id alone.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.HeaderIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.SdkSportType;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

import unnamed.SdkConfig;

public class DetailsHeader extends SdkActivityMeasure implements HeaderIdentifier {
	private static final String TAG = "DetailsHeader";
	
	/**Frame string response from device */
	private String responseFrameString;
	
	private Integer activityID;
	
	private Integer responseFrameID = null;
	
	/** Total number of points */
	private int numberOfPoints;
	
	/** Indoor flag */
	private Integer isIndoor;
	
	/** Total positive alti */
	private int cumulPlus;
	
	/** Total negative alti */
	private int cumulMinus;
	
	/** Type of sport */
	private SdkSportType sportType;

	private Integer HRSensorStatus;

	/**
	 * As an int this defaults to 0 when no TOTAL_ACTIVE_TIME payload arrives, like the other int
	 * fields, and toString writes it unchanged, whereas null Integer fields fall back to
	 * DUMB_EMPTY_VALUE.
	 */
	private int totalActiveDuration;

	/** Constructor
	 * @param (int)responseFrameID ResponseFrameID
	 */
	public DetailsHeader(int responseFrameID) {
		setResponseFrameID(responseFrameID);
	}
	
	/** Constructor */
	public DetailsHeader() {}

	@Override
	public HashMap<String, Object> getMapValues(int index) throws IndexOutOfBoundsException {
		// The index is ignored. The int fields are autoboxed, so an unset one appears as 0, while
		// an unset Integer field appears as null.
		HashMap<String, Object> daynamicValuesMap = new HashMap<String, Object>();
		
		daynamicValuesMap.put(ConfigPayloadIdentifier.FRAME_ID.name(), getResponseFrameID()); 
		daynamicValuesMap.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), getActivityID());
		daynamicValuesMap.put(ConfigPayloadIdentifier.TOTAL_NUMBER_OF_POINTS.name(), numberOfPoints);
		daynamicValuesMap.put(ConfigPayloadIdentifier.INDOOR.name(), isIndoor);
		daynamicValuesMap.put(ConfigPayloadIdentifier.HR_SENSOR.name(), HRSensorStatus);
		daynamicValuesMap.put(ConfigPayloadIdentifier.CUMUL_PLUS.name(), cumulPlus);
		daynamicValuesMap.put(ConfigPayloadIdentifier.CUMUL_MINUS.name(), cumulMinus);
		// sportType must already be set, because a null sport type throws NullPointerException
		// here; the map can only be built after a SPORT_TYPE payload or a setSportType call.
		daynamicValuesMap.put(ConfigPayloadIdentifier.SPORT_TYPE.name(), sportType.getID());
		daynamicValuesMap.put(ConfigPayloadIdentifier.TOTAL_ACTIVE_TIME.name(), totalActiveDuration);

		return daynamicValuesMap;
	}
	
	@Override
	public void setValue(ConfigPayloadIdentifier lComp, Object pValue) {
	}

	@Override
	public Integer getActivityID() {
		return activityID;
	}

	@Override
	public SdkActivityType getActivityType() {
		return activityType;
	}

	public int getCumulMinus() {
		return cumulMinus;
	}

	public int getCumulPlus() {
		return cumulPlus;
	}

	public Integer getHRSensorStatus() {
		return HRSensorStatus;
	}

	public Integer getIsIndoor() {
		return isIndoor;
	}

	public int getNumberOfPoints() {
		return numberOfPoints;
	}

	public Integer getResponseFrameID() {
		return responseFrameID;
	}

	public String getResponseFrameString() {
		return responseFrameString;
	}

	public SdkSportType getSportType() {
		return sportType;
	}

	@Override
	public Integer getStopWatch() {
		// This header keeps no stopwatch value, so null is always returned.
		return null;
	}

	public int getTotalActiveDuration() {
		return totalActiveDuration;
	}

	public void setActivityID(Integer activityID) {
		this.activityID = activityID;
	}

	@Override
	public void setActivityType(SdkActivityType activityType) {
		this.activityType = activityType;
	}

	public void setCumulMinus(int cumulMinus) {
		this.cumulMinus = cumulMinus;
	}

	public void setCumulPlus(int cumulPlus) {
		this.cumulPlus = cumulPlus;
	}

	public void setHRSensorStatus(Integer hRSensorStatus) {
		HRSensorStatus = hRSensorStatus;
	}

	@Override
	public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
		this.responseFrameID = responseFrameID;
	}

	public void setResponseFrameID(int responseFrameID) {
		this.responseFrameID = responseFrameID;
		// Only this int overload derives the activity type from the frame id.
		setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
	}
	
	public void setIsIndoor(Integer isIndoor) {
		this.isIndoor = isIndoor;
	}

	public void setNumberOfPoints(int numberOfPoints) {
		this.numberOfPoints = numberOfPoints;
	}

	public void setResponseFrameString(String responseFrameString) {
		this.responseFrameString = responseFrameString;
	}

	public void setSportType(SdkSportType sportType) {
		this.sportType = sportType;
	}

	public void setTotalActiveDuration(int totalActiveDuration) {
		this.totalActiveDuration = totalActiveDuration;
	}
	
	@Override
	public void setCommonValue(ConfigPayloadIdentifier pComp, Object pValue) {
		// pValue must be an Integer, or this cast throws ClassCastException. A null value throws
		// NullPointerException when it is unboxed for the int setters, or at value.toString() in
		// the FRAME_ID and default log calls.
		Integer value = (Integer)pValue;
		switch (pComp) {
		case FRAME_ID:
			SdkLog.d(TAG, "FRAME_ID : " + value.toString());
			// value is an Integer, so this call resolves to the Integer overload and the activity
			// type is not derived again.
			setResponseFrameID(value);
			break;
		case TOTAL_NUMBER_OF_POINTS:
			setNumberOfPoints(value);
			break;
		case INDOOR:
			setIsIndoor(value);
			break;
		case HR_SENSOR:
			setHRSensorStatus(value);
			break;
		case CUMUL_PLUS:
			setCumulPlus(value);
			break;
		case CUMUL_MINUS:
			setCumulMinus(value);
			break;
		case SPORT_TYPE:
			// The raw id is converted to an SdkSportType before it is stored; getMapValues and
			// toString turn it back into an id with getID.
			setSportType(SdkSportType.getSdkActivityTypeById(value));
			break;
		case TOTAL_ACTIVE_TIME:
			setTotalActiveDuration(value);
			break;
		case ACTIVITY_ID:
			setActivityID(value);
			break;
		default:
			SdkLog.e(TAG, "Unknown payload : " + pComp.name() + " : " + value.toString());
			break;
		}
	}

	@Override
	public String toString() {
		// While monitoring is disabled, the empty string is returned and nothing is built.
		if(!SdkConfig.isMonitoringEnabled()) return "";
		
		// Null Integer fields and a null sport type become DUMB_EMPTY_VALUE, while the int fields
		// are passed unchanged.
		return CSVUtils.writeDetailsHeaderOnMove200(responseFrameString,
				responseFrameID == null? SdkActivity.DUMB_EMPTY_VALUE:responseFrameID,
						numberOfPoints,
						isIndoor == null? SdkActivity.DUMB_EMPTY_VALUE:isIndoor,
								HRSensorStatus == null? SdkActivity.DUMB_EMPTY_VALUE:HRSensorStatus,
										cumulPlus,
										cumulMinus,
										sportType == null? SdkActivity.DUMB_EMPTY_VALUE:sportType.getID(),
												totalActiveDuration,
														activityID == null? SdkActivity.DUMB_EMPTY_VALUE:activityID);
	}
}

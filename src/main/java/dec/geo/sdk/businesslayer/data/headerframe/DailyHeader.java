/*
 * Holds one daily-activity header decoded from a device response frame: the frame id, step
 * objective, total steps, activity id, total distance and VO2max. Values arrive one at a time
 * through setCommonValue, keyed by ConfigPayloadIdentifier. They are read back either as a
 * name-keyed map from getMapValues or as a CSV line from toString. Setting the frame id also
 * derives the inherited activity type from it, so the frame id must be set before that type is
 * read.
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

public class DailyHeader extends SdkActivityMeasure {
	private static final String TAG = "DailyHeader";
	private String responseFrameString;
	
	private Integer responseFrameID = null;

	/**
	 * Unlike the other numeric fields, the step objective and total steps start at the
	 * DUMB_EMPTY_VALUE placeholder rather than null, so an unset value shows up as that
	 * placeholder in getMapValues too.
	 */
	private Integer stepObjective = SdkActivity.DUMB_EMPTY_VALUE;
	
	private Integer totalSteps =  SdkActivity.DUMB_EMPTY_VALUE;
	
	private Integer activityID = null;
	
	private Integer totalDistance = null;
	
	private Integer vo2Max = null;
	
	public DailyHeader(Integer currentFrameID) {
		setResponseFrameID(currentFrameID);
	}
	
	public DailyHeader() {}

	@Override
	public HashMap<String, Object> getMapValues(int index) throws IndexOutOfBoundsException {
		HashMap<String, Object> daynamicValuesMap = new HashMap<String, Object>();
		
		daynamicValuesMap.put(ConfigPayloadIdentifier.FRAME_ID.name(), this.responseFrameID); 
		daynamicValuesMap.put(ConfigPayloadIdentifier.STEP_OBJECTIVE.name(), this.stepObjective); 
		daynamicValuesMap.put(ConfigPayloadIdentifier.TOTAL_STEPS.name(), this.totalSteps); 
		daynamicValuesMap.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), this.activityID); 
		daynamicValuesMap.put(ConfigPayloadIdentifier.TOTAL_DISTANCE.name(), this.totalDistance); 
		daynamicValuesMap.put(ConfigPayloadIdentifier.VO2MAX.name(), this.vo2Max); 
		
		return daynamicValuesMap;
	}
	
	@Override
	public void setValue(ConfigPayloadIdentifier lComp, Object pValue) {
		
	}
	
	@Override
	public void setCommonValue(ConfigPayloadIdentifier pComp, Object pValue) {
		// pValue must be a non-null Integer. Any other type fails this cast with
		// ClassCastException, and null passes the cast but throws NullPointerException at
		// value.toString() in the log call of whichever case runs.
		Integer value = (Integer)pValue;
		switch (pComp) {
		case FRAME_ID:
			SdkLog.d(TAG, "FRAME_ID : " + value.toString());
			// Going through setResponseFrameID means the activity type is derived again from the
			// new frame id.
			setResponseFrameID(value);
			break;
		case STEP_OBJECTIVE:
			SdkLog.d(TAG, "STEP_OBJECTIVE : " + value.toString());
			setStepObjective(value);
			break;
		case TOTAL_STEPS:
			SdkLog.d(TAG, "TOTAL_STEPS : " + value.toString());
			setTotalSteps(value);
			break;
		case ACTIVITY_ID:
			SdkLog.d(TAG, "ACTIVITY_ID : " + value.toString());
			setActivityID(value);
			break;
		case TOTAL_DISTANCE:
			SdkLog.d(TAG, "TOTAL_DISTANCE : " + value.toString());
			setTotalDistance(value);
			break;
		case VO2MAX:
			SdkLog.d(TAG, "VO2MAX : " + value.toString());
			setVo2Max(value);
			break;
		default:
			SdkLog.e(TAG, "Unknown payload : " + pComp.name() + " : " + value.toString());
			break;
		}
	}
	
	public Integer getActivityID() {
		return activityID;
	}

	@Override
	public SdkActivityType getActivityType() {
		return activityType;
	}
	
	public Integer getStepObjective() {
		return stepObjective;
	}

	@Override
	public Integer getStopWatch() {
		return stopWatch;
	}

	public Integer getTotalDistance() {
		return totalDistance;
	}
	
	public Integer getTotalSteps() {
		return totalSteps;
	}

	public Integer getVo2Max() {
		return vo2Max;
	}

	public void setActivityID(Integer activityID) throws NoSuchMethodError {
		this.activityID = activityID;
	}

	@Override
	public void setActivityType(SdkActivityType activityType) {
		this.activityType = activityType;
	}

	@Override
	public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
		this.responseFrameID = responseFrameID;
		// The activity type is looked up from the frame id through SdkActivityType, so the two
		// stay in step only while every frame id change passes through this setter.
		setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
	}

	public void setResponseFrameString(String responseFrameString) {
		this.responseFrameString = responseFrameString;
	}

	public void setStepObjective(Integer stepObjective) {
		this.stepObjective = stepObjective;
	}

	public void setTotalDistance(Integer totalDistance) {
		this.totalDistance = totalDistance;
	}

	public void setTotalSteps(Integer totalSteps) {
		this.totalSteps = totalSteps;
	}

	public void setVo2Max(Integer vo2Max) {
		this.vo2Max = vo2Max;
	}
	
	@Override
	public String toString() {
		// With monitoring off, no CSV line is built and the empty string is returned.
		if(!SdkConfig.isMonitoringEnabled()) return "";
		
		// Each null field is replaced by DUMB_EMPTY_VALUE, so no null reaches the CSV writer.
		return CSVUtils.writeDailyActivityHeaderOnCoach500(responseFrameString,
				stepObjective == null? SdkActivity.DUMB_EMPTY_VALUE:stepObjective, 
						totalSteps == null? SdkActivity.DUMB_EMPTY_VALUE:totalSteps, 
								totalDistance == null? SdkActivity.DUMB_EMPTY_VALUE:totalDistance, 
										vo2Max == null? SdkActivity.DUMB_EMPTY_VALUE:vo2Max, 
												activityID == null? SdkActivity.DUMB_EMPTY_VALUE:activityID,
														responseFrameID == null? SdkActivity.DUMB_EMPTY_VALUE:responseFrameID);
	}
}

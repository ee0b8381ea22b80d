/*
 * Holds a generic sport header decoded from a device response frame: the sport id, activity id,
 * frame id, total duration and swimming pool length, plus a raw sport id. setCommonValue casts
 * each payload to the type its key expects and passes it to a setter. getMapValues exposes the
 * frame, activity, duration and sport values by enum name, and toString writes a CSV line when
 * monitoring is enabled. Setting the activity id also forces the inherited activity type to OTHER,
 * whatever the frame id is.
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

public class GenericSportHeader extends SdkActivityMeasure {
	private static final String TAG = "GenericSportHeader";
	private Integer sportId;
	private String responseFrameString;
	private Integer activityId;
	private Integer frameId;
	/**
	 * Because this is a primitive long, an unset duration reads as 0, and getTotalDuration boxes
	 * it.
	 */
	private long totalDuration;
	/**
	 * -1 marks an unset raw sport id or pool length; setSportId(Integer) puts rawSportID back to
	 * -1 on every call.
	 */
	private int rawSportID = -1;
	private int swimmingPoolLength = -1;

	/**
	 * The numeric sport codes are not contiguous: 0 to 15, then 22, then 256 to 261.
	 */
	public enum SportId {
		UNKNOWN(0, "UNKNOWN"),
		RUNNING(1, "RUNNING"),
		BIKING(2, "BIKING"),
		INDOOR_BIKING(3, "INDOOR_BIKING"),
		HIKING(4, "HIKING"),
		WALKING(5, "WALKING"),
		TRIATHLON_SWIM(6, "TRIATHLON_SWIM"),
		TRIATHLON_TRANSITION1(7, "TRIATHLON_TRANSITION1"),
		TRIATHLON_BIKE(8, "TRIATHLON_BIKE"),
		TRIATHLON_TRANSITION2(9, "TRIATHLON_TRANSITION2"),
		TRIATHLON_RUN(10, "TRIATHLON_RUN"),
		TRAIL(11, "TRAIL"),
		OPEN_WATER(12, "OPEN_WATER"),
		SWIMMING_POOL(13, "SWIMMING_POOL"),
		OTHERS(14, "OTHERS"),
		PENTATHLON_TRANSITION(15, "PENTATHLON_TRANSITION"),
		MOUNTAIN_BIKE(22, "MOUNTAIN_BIKE"),
		FITNESS(256, "FITNESS"),
		TREADMILL(257, "TREADMILL"),
		YOGA(258, "YOGA"),
		CROSS_TRAINING(259, "CROSS_TRAINING"),
		PILATE(260, "PILATE"),
		ROWER(261, "ROWER");

		private Integer sportID;
		private String name;

		private SportId(Integer sportId, String name) {
			this.sportID = sportId;
			this.name = name;
		}

		/**
		 * Scans all constants in order and compares int values. For example, getSportTypeById(22)
		 * returns MOUNTAIN_BIKE, while an unlisted id such as 16 returns null, and a null id
		 * throws NullPointerException at intValue.
		 */
		public static SportId getSportTypeById(Integer id) {
			for (SportId sport : values()) {
				if (sport.sportID.intValue() == id.intValue()) {
					return sport;
				}
			}
			return null;
		}

		public int getSportID() {
			return sportID;
		}

		public String getName() {
			return name;
		}
	}

	@Override
	public HashMap<String, Object> getMapValues(int index)
			throws IndexOutOfBoundsException {
		// The index is ignored, and neither the swimming pool length nor the raw sport id is put
		// in the map.
		HashMap<String, Object> daynamicValuesMap = new HashMap<String, Object>();

		daynamicValuesMap.put(ConfigPayloadIdentifier.FRAME_ID.name(),
				getFrameId());
		daynamicValuesMap.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(),
				getActivityId());
		daynamicValuesMap.put(ConfigPayloadIdentifier.TOTAL_DURATION.name(),
				getTotalDuration());
		daynamicValuesMap.put(ConfigPayloadIdentifier.SPORT_ID.name(), sportId);

		return daynamicValuesMap;
	}

	public Integer getActivityId() {
		return activityId;
	}

	@Override
	public SdkActivityType getActivityType() {
		return activityType;
	}

	public Integer getFrameId() {
		return frameId;
	}

	public int getRawSportID() {
		return rawSportID;
	}

	public Integer getSportId() {
		return sportId;
	}

	@Override
	public Integer getStopWatch() {
		return null;
	}

	public Long getTotalDuration() {
		return totalDuration;
	}

	public int getSwimmingPoolLength() {
		return swimmingPoolLength;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
		// Every new activity id sets the activity type to OTHER, replacing any earlier value.
		activityType = SdkActivityType.OTHER;
	}

	@Override
	public void setActivityType(SdkActivityType activityType) {
		this.activityType = activityType;
	}

	@Override
	public void setResponseFrameID(Integer frameId) {
		this.frameId = frameId;
	}

	public void setRawSportID(int rawSportID) {
		this.rawSportID = rawSportID;
	}

	public void setResponseFrameString(String responseFrameString) {
		this.responseFrameString = responseFrameString;
	}

	public void setSportId(Integer sportId, int rawSportID) {
		this.sportId = sportId;
		this.rawSportID = rawSportID;
	}

	public void setTotalDuration(Long pValue) {
		this.totalDuration = pValue;
	}

	public void setSwimmingPoolLength(int swimmingPoolLength) {
		this.swimmingPoolLength = swimmingPoolLength;
	}

	@Override
	public void setValue(ConfigPayloadIdentifier lComp, Object pValue) {

	}

	@Override
	public void setCommonValue(ConfigPayloadIdentifier pComp, Object pValue) {
		// Each case casts pValue to its own type: TOTAL_DURATION needs a Long and every other key
		// an Integer, and a mismatched type throws ClassCastException. A null value is logged as
		// "null" but then throws NullPointerException when it is unboxed for the duration or the
		// pool length.
		switch (pComp) {
		case SPORT_ID:
			Integer sportId = (Integer) pValue;
			SdkLog.d(TAG, "SPORT_INDEX : " + pValue);
			// This goes through the one-argument overload, which resets rawSportID to -1.
			setSportId(sportId);
			break;
		case ACTIVITY_ID:
			Integer activityId = (Integer) pValue;
			SdkLog.d(TAG, "ACTIVITY_ID : " + pValue);
			setActivityId(activityId);
			break;
		case FRAME_ID:
			Integer frameId = (Integer) pValue;
			SdkLog.d(TAG, "FRAME_ID : " + pValue);
			setResponseFrameID(frameId);
			break;
		case TOTAL_DURATION:
			Long totalDuration = (Long) pValue;
			SdkLog.d(TAG, "TOTAL_DURATION : " + pValue);
			setTotalDuration(totalDuration);
			break;
		case SWIMMING_POOL_LENGTH:
			Integer swimmimPoolLength = (Integer) pValue;
			SdkLog.d(TAG, "SWIMMING_POOL_LENGTH : " + pValue);
			setSwimmingPoolLength(swimmimPoolLength);
			break;
		default:
			SdkLog.e(TAG, "Unknown payload : " + pComp.name() + " : "
					+ pValue);
			break;
		}
	}

	@Override
	public String toString() {
		if(!SdkConfig.isMonitoringEnabled()) return "";
		
		// sportId, activityId and frameId fall back to DUMB_EMPTY_VALUE when null. totalDuration
		// and swimmingPoolLength are primitives and are passed unchanged, so when unset they
		// appear as 0 and -1.
		return CSVUtils.writeGenericSportHeader(responseFrameString,
				sportId != null ? sportId : SdkActivity.DUMB_EMPTY_VALUE,
				activityId != null ? activityId : SdkActivity.DUMB_EMPTY_VALUE,
				frameId != null ? frameId : SdkActivity.DUMB_EMPTY_VALUE,
				totalDuration, swimmingPoolLength);
	}

	/**
	 * Delegates with a raw sport id of -1, so setting a sport id this way always clears any raw id
	 * set earlier.
	 */
	public void setSportId(Integer sportId) {
		setSportId(sportId, -1);
	}
}

/*
 * Holds one swim length header frame. setCommonValue casts each incoming value to Integer and
 * routes it by ConfigPayloadIdentifier to a setter, and the frame id setter also derives the
 * activity type from the id. The length count and swolf default to 0 and the stroke to null until
 * set. getMapValues exposes only the frame id and length count, and toString gives a CSV row when
 * monitoring is enabled.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.SdkSwimmingStroke;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

import unnamed.SdkConfig;

public class SwimLengthHeader extends SdkActivityMeasure {

	private final static String TAG = SwimLengthHeader.class.getSimpleName();

	/**
	 * Being primitives, the length count and swolf read as 0, not null, before any value arrives,
	 * so the map and the CSV row report 0 for a missing length count.
	 */
	private int numberOfLength = 0;
	private Integer responseFrameID;
	private String responseFrameString;
	private int swolf = 0;

	private SdkSwimmingStroke swimmingStroke = null;

	@Override
	public HashMap<String, Object> getMapValues(int i) throws IndexOutOfBoundsException {
		HashMap<String, Object> toReturn = new HashMap<String, Object>();

		toReturn.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
		toReturn.put(ConfigPayloadIdentifier.NUMBER_OF_LENGTH.name(), numberOfLength);

		return toReturn;
	}

	@Override
	public SdkActivityType getActivityType() {
		return activityType;
	}

	public Integer getFrameID() {
		return responseFrameID;
	}

	public int getNumberOfLength() {
		return numberOfLength;
	}

	@Override
	public Integer getStopWatch() {
		return null;
	}

	public SdkSwimmingStroke getSwimmingStroke() {
		return swimmingStroke;
	}

	public int getSwolf() {
		return swolf;
	}

	@Override
	public void setActivityType(SdkActivityType activityType) {
		this.activityType = activityType;
	}

    @Override
    public void setCommonValue(ConfigPayloadIdentifier activityItemDefinition, Object value) {
        // A non-Integer value throws ClassCastException; a null value throws NullPointerException
        // at the toString call in whichever branch runs.
        Integer actualValue = (Integer) value;
        switch (activityItemDefinition) {
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : " + actualValue.toString());
                setResponseFrameID(actualValue);
                break;
            case NUMBER_OF_LENGTH:
                SdkLog.d(TAG, "NUMBER_OF_LENGTH : " + actualValue.toString());
                setNumberOfLength(actualValue);
                break;
            case SWOLF:
                SdkLog.d(TAG, "SWOLF : " + actualValue.toString());
                setSwolf(actualValue);
                break;
            case SWIMMING_STROKE:
                SdkLog.d(TAG, "SWIMMING STROKE: " + actualValue.toString());
                // The raw stroke id is converted through SdkSwimmingStroke.fromId, so the field
                // holds the enum value rather than the number.
                setSwimmingStroke(SdkSwimmingStroke.fromId(actualValue));
                break;
            default:
                // Unknown identifiers are logged with their name and value and otherwise ignored.
                SdkLog.e(TAG, "Unknown payload : " + activityItemDefinition.name() + " : " + actualValue.toString());
        }
	}
	
	@Override
    public void setValue(ConfigPayloadIdentifier itemDefinition, Object value){
        
    };

	public void setNumberOfLength(int numberOfLength) {
		this.numberOfLength = numberOfLength;
	}

	@Override
	public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
		this.responseFrameID = responseFrameID;
		// Each new frame id replaces the activity type with the one looked up for that id.
		setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
	}

	public void setResponseFrameString(String responseFrameString) {
		this.responseFrameString = responseFrameString;
	}

	public void setSwimmingStroke(SdkSwimmingStroke swimmingStroke) {
		this.swimmingStroke = swimmingStroke;
	}

	public void setSwolf(int swolf) {
		this.swolf = swolf;
	}

	@Override
	public String toString() {
		if (!SdkConfig.isMonitoringEnabled()) {
			return "";
		}
		// The row holds the frame string, the length count and the frame id; swolf and stroke are
		// read only through their getters.
		return CSVUtils.writingSwimLengthHeader(responseFrameString, numberOfLength, responseFrameID);
	}
}

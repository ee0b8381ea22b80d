/*
 * Holds three integer readings, VO2Max, CFI and fitness classification, that arrive one key at a
 * time through setCommonValue, which switches on the payload key and hands each value to its
 * setter. The setters drop the 0xFF marker, so a field stays at -1 until a real reading arrives.
 * setResponseFrameID stores the frame id and derives the activity type from it. getMapValues
 * exposes the frame id, VO2Max and CFI in a map, and toString builds a CSV row, but only while
 * monitoring is enabled.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

import unnamed.SdkConfig;

/**
 * Header frame holding the VO2Max, CFI and fitness classification values.
 */
public class VO2MaxCFIHeader extends SdkActivityMeasure {

    private static final String TAG = VO2MaxCFIHeader.class.getSimpleName();
    /**
     * Marker value (255) that the three value setters ignore, so a field keeps its previous value,
     * initially -1, when this byte arrives.
     */
    private static final int EMPTY_VALUE = 0xFF;

    private Integer vo2Max = -1;
    private Integer cfi = -1;
    private Integer fitnessClassification = -1;
    private Integer responseFrameID;
    private String responseFrameString;

    public VO2MaxCFIHeader() {
        super();
    }

    public VO2MaxCFIHeader(final Integer responseFrameID) {
        super();
        this.responseFrameID = responseFrameID;
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    public Integer getVo2Max() {
        return vo2Max;
    }

    public Integer getCfi() {
        return cfi;
    }

    public Integer getFitnessClassification() {
        return fitnessClassification;
    }

    public Integer getResponseFrameID() {
        return responseFrameID;
    }

    public String getResponseFrameString() {
        return responseFrameString;
    }

    @Override
    public void setActivityType(final SdkActivityType activityType) {
        this.activityType = activityType;
    }

    @Override
    public void setValue(ConfigPayloadIdentifier key, Object value) {
        // NOT IMPLEMENTED
    }

    @Override
    public void setCommonValue(final ConfigPayloadIdentifier key, final Object valueObject) {
        // The cast needs an Integer payload, and any other type throws ClassCastException; a null
        // value passes the cast but throws NullPointerException at the first toString in each
        // branch.
        Integer value = (Integer) valueObject;

        switch (key) {
            case VO2MAX:
                SdkLog.d(TAG, "VO2MAX : " + value.toString());
                setVo2Max(value);
                break;
            case CFI:
                SdkLog.d(TAG, "CFI : " + value.toString());
                setCfi(value);
                break;
            case FITNESS_CLASSIFICATION:
                SdkLog.d(TAG, "FITNESS_CLASSIFICATION : " + value.toString());
                setFitnessClassification(value);
                break;
            // An unrecognised key is only logged and changes no field.
            default:
                SdkLog.e(TAG, "Unknown payload : payload " + key.name() + " : " + value.toString());
        }
    }

    @Override
    public HashMap<String, Object> getMapValues(int sizeOfHmArray) throws IndexOutOfBoundsException {
        // Builds a new map on each call, holding the frame id, VO2Max and CFI under their payload
        // identifier names.
        HashMap<String, Object> values = new HashMap<>();
        values.put(ConfigPayloadIdentifier.FRAME_ID.name(), getResponseFrameID());
        values.put(ConfigPayloadIdentifier.VO2MAX.name(), vo2Max);
        values.put(ConfigPayloadIdentifier.CFI.name(), cfi);
        return values;
    }

    @Override
    public void setResponseFrameID(final Integer responseFrameID) {
        this.responseFrameID = responseFrameID;
        // The activity type is derived from the same id, so setting the frame id also replaces any
        // type set earlier through setActivityType.
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
    }

    public void VO2MaxCFIHeader(final String responseFrameString) {
        this.responseFrameString = responseFrameString;
    }

    @Override
    public String toString() {
        String response = "";
        // When monitoring is off, the row is never built and an empty string is returned.
        boolean monitoringEnabled = SdkConfig.isMonitoringEnabled();
        if (monitoringEnabled) {
            response = CSVUtils.writeVO2MaxCFIHeader(
                    responseFrameString,
                    vo2Max,
                    cfi,
                    fitnessClassification,
                    responseFrameID
            );
        }
        return response;
    }

    public void setCfi(Integer cfi) {
        // The comparison unboxes the Integer, so 255 is skipped by numeric value and a null
        // argument throws NullPointerException.
        if (cfi != EMPTY_VALUE) {
            this.cfi = cfi;
        }
    }

    public void setFitnessClassification(Integer fitnessClassification) {
        if (fitnessClassification != EMPTY_VALUE) {
            this.fitnessClassification = fitnessClassification;
        }
    }

    public void setResponseFrameString(String responseFrameString) {
        this.responseFrameString = responseFrameString;
    }

    public void setVo2Max(Integer vo2Max) {
        if (vo2Max != EMPTY_VALUE) {
            this.vo2Max = vo2Max;
        }
    }
}

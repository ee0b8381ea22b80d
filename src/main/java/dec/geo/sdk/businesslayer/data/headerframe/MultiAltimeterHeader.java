/*
 * Holds the header values of a multi altimeter frame: the frame id, activity id, lowest and
 * highest altitude, total ascent and descent, and average vertical speed. A parser feeds one value
 * at a time into setCommonValue, which casts it to Integer and sends it to the matching setter.
 * Setting the frame id also derives the inherited activity type. getMapValues exposes the fields
 * as a map keyed by identifier name. toString renders them as a CSV line only while monitoring is
 * enabled.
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

/**
 * Multi Altimeter Header
 */
public class MultiAltimeterHeader extends SdkActivityMeasure {

    private static final String TAG = "MultiAltimeterHeader";

    /** Control Frame id number */
    private Integer responseFrameID;

    private String responseFrameString;
    /**
     * The User Profile Activity ID associated with this data
     */
    private int activityID;

    /**
     * The lowest altitude value
     */
    private Integer minimalAltitude = null;

    /**
     * The highest altitude value
     */
    private Integer maximalAltitude = null;

    /**
     * The total ascent (e.g., uphill) gain amount
     */
    private int totalAscent = 0;

    /**
     * Counters are primitives, so they read 0 until set and are never null in the map or the CSV.
     */
    private int totalDescent = 0;

    private int avgVerticalSpeed = 0;

    /**
     * Left empty; values only arrive through setCommonValue.
     */
    @Override
    public void setValue(ConfigPayloadIdentifier id, Object value) {
    }

    /**
     * Boxes the primitive field, so the result is never null and reads 0 before setActivityID
     * runs.
     */
    public Integer getActivityID() {
        return activityID;
    }

    @Override
    public HashMap<String, Object> getMapValues(int capacity) throws IndexOutOfBoundsException {

        // A new map is built on every call, so callers may change it freely. Unset altitudes go in
        // as null, while the counters go in as 0.
        HashMap<String, Object> values = new HashMap<>();

        values.put(ConfigPayloadIdentifier.FRAME_ID.name(), getResponseFrameID());
        values.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), getActivityID());

        values.put(ConfigPayloadIdentifier.MINIMAL_ALTITUDE.name(), minimalAltitude);
        values.put(ConfigPayloadIdentifier.MAXIMAL_ALTITUDE.name(), maximalAltitude);

        values.put(ConfigPayloadIdentifier.TOTAL_ASCENT.name(), totalAscent);
        values.put(ConfigPayloadIdentifier.TOTAL_DESCENT.name(), totalDescent);

        values.put(ConfigPayloadIdentifier.AVG_VERTICAL_SPEED.name(), avgVerticalSpeed);
        return values;
    }

    /**
     * The argument is unboxed into an int field, so passing null throws NullPointerException.
     */
    public void setActivityID(Integer activityID) {
        this.activityID = activityID;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier id, Object value) {

        // A value that is not an Integer throws ClassCastException here. A null value passes the
        // cast, but every branch, default included, calls val.toString() for logging, so null
        // throws NullPointerException before any field changes.
        Integer val = (Integer) value;

        switch (id) {

            case ACTIVITY_ID:
                SdkLog.d(TAG, "ACTIVITY_ID : " + val.toString());
                setActivityID(val);
                break;

            case MINIMAL_ALTITUDE:
                SdkLog.d(TAG, "MINIMAL_ALTITUDE : " + val.toString());
                setMinimalAltitude(val);
                break;

            case MAXIMAL_ALTITUDE:
                SdkLog.d(TAG, "MAXIMAL_ALTITUDE : " + val.toString());
                setMaximalAltitude(val);
                break;

            case TOTAL_ASCENT:
                SdkLog.d(TAG, "TOTAL_ASCENT : " + val.toString());
                setTotalAscent(val);
                break;

            case TOTAL_DESCENT:
                SdkLog.d(TAG, "TOTAL_DESCENT : " + val.toString());
                setTotalDescent(val);
                break;

            case AVG_VERTICAL_SPEED:
                SdkLog.d(TAG, "AVG_VERTICAL_SPEED : " + val.toString());
                setAvgVerticalSpeed(val);
                break;

            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : " + val.toString());
                // Goes through setResponseFrameID so the activity type is re-derived from the new
                // id.
                setResponseFrameID(val);
                break;

            default: {
                // Unrecognised identifiers are only logged and leave every field unchanged.
                SdkLog.e(TAG, "Unknown payload : payload " + id.name() + " : " + val.toString());
            }
        }
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) {
        this.responseFrameID = responseFrameID;
        // Each new frame id replaces any activity type set earlier through setActivityType.
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
    }

    @Override
    public String toString() {

        // With monitoring off, no CSV is built and an empty string is returned.
        if (SdkConfig.isMonitoringEnabled() == false) {
            return "";
        }

        String frameString = getResponseFrameString();

        int activityId = getActivityID() != null ? getActivityID() : SdkActivity.DUMB_EMPTY_VALUE;
        int frameId = getResponseFrameID() != null ? getResponseFrameID() : SdkActivity.DUMB_EMPTY_VALUE;
        // Unset altitudes become SdkActivity.DUMB_EMPTY_VALUE so the CSV writer receives plain
        // ints. For example, an unset minimum and a maximum of 1200 are written as
        // DUMB_EMPTY_VALUE and 1200. The frame string is passed through as is and stays null until
        // setResponseFrameString is called.
        int minAlt = minimalAltitude != null ? minimalAltitude : SdkActivity.DUMB_EMPTY_VALUE;
        int maxAlt = maximalAltitude != null ? maximalAltitude : SdkActivity.DUMB_EMPTY_VALUE;

        return CSVUtils.writeMultiAltimeterHeader(frameString, activityId, frameId, minAlt, maxAlt, totalAscent, totalDescent, avgVerticalSpeed);
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public int getAvgVerticalSpeed() {
        return avgVerticalSpeed;
    }

    public Integer getMaximalAltitude() {
        return maximalAltitude;
    }

    public Integer getMinimalAltitude() {
        return minimalAltitude;
    }

    public Integer getResponseFrameID() {
        return responseFrameID;
    }

    public String getResponseFrameString() {
        return responseFrameString;
    }

    @Override
    public Integer getStopWatch() {
        // Returns the inherited stopWatch field, which this class never writes.
        return stopWatch;
    }

    public int getTotalAscent() {
        return totalAscent;
    }

    public int getTotalDescent() {
        return totalDescent;
    }

    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    public void setAvgVerticalSpeed(int avgVerticalSpeed) {
        this.avgVerticalSpeed = avgVerticalSpeed;
    }

    public void setMaximalAltitude(Integer maximalAltitude) {
        this.maximalAltitude = maximalAltitude;
    }

    public void setMinimalAltitude(Integer minimalAltitude) {
        this.minimalAltitude = minimalAltitude;
    }

    public void setResponseFrameString(String responseFrameString) {
        this.responseFrameString = responseFrameString;
    }

    public void setTotalAscent(int totalAscent) {
        this.totalAscent = totalAscent;
    }

    public void setTotalDescent(int totalDescent) {
        this.totalDescent = totalDescent;
    }
}

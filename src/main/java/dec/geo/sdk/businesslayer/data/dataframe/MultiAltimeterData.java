/*
 * Holds one altitude sample with its stop watch value and response frame ID, for frames that
 * repeat altitude up to three times. setValue fills the sample from plain or suffixed identifiers,
 * and getMapValues rebuilds a map whose key names depend on the set index. Setting the frame ID
 * also sets the activity type. The frame ID stays null until a FRAME_ID payload arrives, since no
 * constructor sets it.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

/**
 * This class is the data structure for a frame with a repetition of altitude. This frame can contain
 * up to 3 sets of values.
 */
public class MultiAltimeterData extends SdkActivityMeasure {
    private static final String TAG = "MultiAltimeterData";

    private Integer responseFrameID;
    /**
     * Starts at 0 so a sample without an altitude payload still maps a number.
     */
    protected Integer altitude = 0;

    @Override
    public HashMap<String, Object> getMapValues(int setIndex) throws IndexOutOfBoundsException {
        HashMap<String, Object> tmp = new HashMap<>();
        tmp.put(ConfigPayloadIdentifier.FRAME_ID.name(), getResponseFrameID());
        // Only the key names change with setIndex; e.g. 2 yields STOP_WATCH_2 and ALTITUDE_2 with
        // the same stored values. Other indexes throw IndexOutOfBoundsException.
        switch (setIndex) {
            case 0:
                tmp.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
                tmp.put(ConfigPayloadIdentifier.ALTITUDE.name(), altitude);
                break;
            case 1:
                tmp.put(ConfigPayloadIdentifier.STOP_WATCH_1.name(), stopWatch);
                tmp.put(ConfigPayloadIdentifier.ALTITUDE_1.name(), altitude);
                break;
            case 2:
                tmp.put(ConfigPayloadIdentifier.STOP_WATCH_2.name(), stopWatch);
                tmp.put(ConfigPayloadIdentifier.ALTITUDE_2.name(), altitude);
                break;
            default:
                throw new IndexOutOfBoundsException();
        }
        return tmp;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier identifier, Object value) {
        // FRAME_ID is ignored here and stored through setValue instead; other identifiers are
        // expected through setValue and only log a warning.
        switch (identifier) {
            case FRAME_ID:
                break;
            default:
                SdkLog.w(TAG, "this method was called, but it is unexpected." +
                        " Please make sure you provided a setIndex in the protocol file for this payload : " + identifier.name());
                break;
        }
    }

    @Override
    public void setValue(ConfigPayloadIdentifier identifier, Object valueRaw) {
        // All three sets write the same two fields, so the last set received is the one kept.
        switch (identifier) {
            case STOP_WATCH:
                SdkLog.d(TAG, "STOP_WATCH : " + valueRaw.toString());
                // Stop watch values must arrive as Long here, and an Integer throws
                // ClassCastException. intValue narrows, so values beyond the int range wrap.
                setStopwatch(((Long) valueRaw).intValue());
                break;
            case ALTITUDE:
                SdkLog.d(TAG, "ALTITUDE : " + valueRaw.toString());
                // Altitude must be an Integer; other types throw ClassCastException, and null
                // fails in the log call above.
                setAltitude((Integer) valueRaw);
                break;
            case STOP_WATCH_1:
                SdkLog.d(TAG, "STOP_WATCH_1 : " + valueRaw.toString());
                setStopwatch(((Long) valueRaw).intValue());
                break;
            case ALTITUDE_1:
                SdkLog.d(TAG, "ALTITUDE_1 : " + valueRaw.toString());
                setAltitude((Integer) valueRaw);
                break;
            case STOP_WATCH_2:
                SdkLog.d(TAG, "STOP_WATCH_2 : " + valueRaw.toString());
                setStopwatch(((Long) valueRaw).intValue());
                break;
            case ALTITUDE_2:
                SdkLog.d(TAG, "ALTITUDE_2 : " + valueRaw.toString());
                setAltitude((Integer) valueRaw);
                break;
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : " + valueRaw.toString());
                setResponseFrameID((Integer) valueRaw);
                break;
            default:
                SdkLog.d(TAG, "Unknown payload ID for this measure : " +
                        identifier.name() + " value : " + valueRaw.toString());
                break;
        }
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) {
        this.responseFrameID = responseFrameID;
        // Every frame ID change re-derives the activity type.
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
    }

    @Override
    public String toString() {
        return "MultiAltimeterData{" +
                "responseFrameID=" + responseFrameID +
                ", altitude=" + altitude +
                '}';
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public Integer getAltitude() {
        return altitude;
    }

    public Integer getResponseFrameID() {
        return responseFrameID;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    public void setAltitude(Integer altitude) {
        this.altitude = altitude;
    }

    public void setStopwatch(Integer stopWatchValue) {
        stopWatch = stopWatchValue;
    }
}

/*
 * Holds one decoded point measure (stop-watch time, speed, calories, heart rate, lap and cadence)
 * and converts it between payload identifiers and a key/value map. Decoding calls setValue once
 * per payload. Each plain key and its _1 twin write the same field, so slot 0 and slot 1 share one
 * set of values. getMapValues reads the values back under the key set of the requested slot and
 * always adds the frame id. Setting the frame id, directly or through the FRAME_ID payload, also
 * replaces the activity type with the one looked up for that id.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

public class PointData extends SdkActivityMeasure {


    private static final String TAG = PointData.class.getSimpleName();

    private Integer speed;
    private Integer calories;
    private Integer heartrate;
    /**
     * lap starts at 0 rather than null, so a fresh instance reports lap 0 in maps and toString
     * until a LAP payload arrives; the other fields stay null until they are set.
     */
    private Integer lap = 0;
    private Integer cad;
    private Integer responseFrameID;

    /**
     * Copies the inherited fields through super.copyMeasure, then each field of p through its
     * setter. The frame id goes through setResponseFrameID, so the activity type is set again from
     * p's frame id after the superclass copy.
     */
    public void copyMeasure (PointData p)
    {
        super.copyMeasure(p);
        setSpeed(p.getSpeed());
        setCalories(p.getCalories());
        setHeartrate(p.getHeartrate());
        setLap(p.getLap());
        setCad(p.getCad());
        setResponseFrameID(p.getResponseFrameID());
    }

    @Override
    public HashMap<String, Object> getMapValues(int index) throws IndexOutOfBoundsException {
        // A new map is built on each call, so changes to it do not reach this object.
        HashMap<String, Object> returnMap = new HashMap<>();
        // The frame id is added ahead of the switch, but an invalid index still throws before any
        // map is returned.
        returnMap.put(ConfigPayloadIdentifier.FRAME_ID.name(), getResponseFrameID());

        // Index 0 uses the plain identifiers and index 1 the _1 ones. For example, index 1 with
        // speed 12 yields FRAME_ID, STOP_WATCH_1, SPEED_1=12, CALORIES_1, HR_VALUE_1, LAP_1 and
        // CAD_1. Null fields are stored as null values.
        switch (index) {
            case 0:
                returnMap.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
                returnMap.put(ConfigPayloadIdentifier.SPEED.name(), speed);
                returnMap.put(ConfigPayloadIdentifier.CALORIES.name(), calories);
                returnMap.put(ConfigPayloadIdentifier.HR_VALUE.name(), heartrate);
                returnMap.put(ConfigPayloadIdentifier.LAP.name(), lap);
                returnMap.put(ConfigPayloadIdentifier.CAD.name(), cad);
                break;
            case 1:
                returnMap.put(ConfigPayloadIdentifier.STOP_WATCH_1.name(), stopWatch);
                returnMap.put(ConfigPayloadIdentifier.SPEED_1.name(), speed);
                returnMap.put(ConfigPayloadIdentifier.CALORIES_1.name(), calories);
                returnMap.put(ConfigPayloadIdentifier.HR_VALUE_1.name(), heartrate);
                returnMap.put(ConfigPayloadIdentifier.LAP_1.name(), lap);
                returnMap.put(ConfigPayloadIdentifier.CAD_1.name(), cad);
                break;
            default:
                throw new IndexOutOfBoundsException();
        }

        return returnMap;
    }

    @Override
    public void setResponseFrameID(Integer id) throws NoSuchMethodError {

        // The id is stored first and then the activity type is derived from it. The lookup result,
        // whatever it is for an unknown id, overwrites any previous type.
        this.responseFrameID = id;
        setActivityType(SdkActivityType.getSdkActivityTypeById(id));
    }

    /**
     * Does nothing for any key, so values routed here are dropped; the frame id has to arrive
     * through setValue or setResponseFrameID.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier key, Object payload) {
    }

    @Override
    public void setValue(ConfigPayloadIdentifier key, Object payload) {
        // value starts at 0 so the default branch has something to log. That branch never reads
        // the payload, so unknown keys are logged with value 0.
        Integer value = 0;
        // Each _1 identifier shares its case with the plain one, so both write the same field and
        // a later payload overwrites an earlier one. Payloads must be Integer: any other type
        // throws ClassCastException at the cast. A null payload passes the cast but throws
        // NullPointerException at value.toString() before the setter runs.
        switch (key) {
            case STOP_WATCH_1:
            case STOP_WATCH:
                value = (Integer) payload;
                SdkLog.d(TAG, "STOP_WATCH : " + value.toString());
                setStopWatch(value);
                break;
            case SPEED_1:
            case SPEED:
                value = (Integer) payload;
                SdkLog.d(TAG, "SPEED : " + value.toString());
                setSpeed(value);
                break;
            case CALORIES_1:
            case CALORIES:
                value = (Integer) payload;
                SdkLog.d(TAG, "CALORIES : " + value.toString());
                setCalories(value);
                break;
            case HR_VALUE_1:
            case HR_VALUE:
                value = (Integer) payload;
                SdkLog.d(TAG, "HR_VALUE : " + value.toString());
                setHeartrate(value);
                break;
            case LAP_1:
            case LAP:
                value = (Integer) payload;
                SdkLog.d(TAG, "LAP : " + value.toString());
                setLap(value);
                break;
            case CAD_1:
            case CAD:
                value = (Integer) payload;
                SdkLog.d(TAG, "CAD : " + value.toString());
                setCad(value);
                break;
            // This case reads the payload as the frame id, which also sets the activity type.
            case FRAME_ID:
                value = (Integer) payload;
                setResponseFrameID(value);
                break;
            default:
                SdkLog.e(TAG, "Unknown payload ID for this measure : " + key.name() + " value : " + value.toString());
                break;
        }

    }

    @Override
    public String toString() {
        // Prints every field, including the inherited activityType and stopWatch, with unset
        // fields shown as null.
        return "PointData{" +
                "activityType=" + activityType +
                ", stopWatch=" + stopWatch +
                ", speed=" + speed +
                ", calories=" + calories +
                ", heartrate=" + heartrate +
                ", lap=" + lap +
                ", cad=" + cad +
                ", responseFrameID=" + responseFrameID +
                '}';
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public Integer getCad() {
        return cad;
    }

    public Integer getCalories() {
        return calories;
    }

    public Integer getHeartrate() {
        return heartrate;
    }

    public Integer getLap() {
        return lap;
    }

    public Integer getResponseFrameID() {
        return responseFrameID;
    }

    public Integer getSpeed() {
        return speed;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    @Override
    public void setActivityType(SdkActivityType type) {
        this.activityType = type;
    }

    public void setCad(Integer cad) {
        this.cad = cad;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public void setHeartrate(Integer heartrate) {
        this.heartrate = heartrate;
    }

    public void setLap(Integer lap) {
        this.lap = lap;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setStopWatch(Integer stopWatch) {
        this.stopWatch = stopWatch;
    }
}

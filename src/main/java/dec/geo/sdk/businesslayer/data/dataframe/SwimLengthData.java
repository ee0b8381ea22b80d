package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.SdkSwimmingStroke;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.headerframe.DailyHeader;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

/**
 * Swim length measure filled field by field through setCommonValue. Only frame ID, stop watch and
 * swim length go into the value map; swolf and stroke are kept but reachable only through their
 * getters.
 */
public class SwimLengthData extends SdkActivityMeasure {

    // Values
    private int swimLength;
    /**
     * Stays 0 when no SWOLF payload is parsed.
     */
    private int swolf = 0;
    /**
     * Stays null when no SWIMMING_STROKE payload is parsed.
     */
    private SdkSwimmingStroke swimmingStroke = null;

    private Integer responseFrameID;

    private String responseFrameString;

    /**
     * The log tag is taken from DailyHeader, so log lines from this class appear under that name.
     */
    private static final String TAG = DailyHeader.class.getSimpleName();

    /**
     * Class constructor. used to create an empty
     * object and use the setValue method to populate
     */
    public SwimLengthData() {

    }

    /**
     * Method used to retrieve the map of values
     * populated
     *
     * @param i
     * @return HashMap<String, Object>
     * @throws IndexOutOfBoundsException
     */
    @Override
    public HashMap<String, Object> getMapValues(int i) throws IndexOutOfBoundsException {
        // A new map is built on each call and the index argument is not used. A null frame ID or
        // stop watch is stored as a null value.
        HashMap<String, Object> tmpMap = new HashMap<>();
        tmpMap.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
        tmpMap.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
        tmpMap.put(ConfigPayloadIdentifier.SWIM_LENGTH.name(), swimLength);

        return tmpMap;
    }

    /**
     * Method called when a known ID is parsed;
     * does nothing for this object
     *
     * @param key
     * @param val
     */
    @Override
    public void setValue(ConfigPayloadIdentifier key, Object val) {
    }

    /**
     * Each payload value is cast to the type its key expects, so a value of another type throws
     * ClassCastException. A null value throws NullPointerException in the log call before any
     * setter runs, and this includes unknown keys.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier cId, Object val) {
        switch (cId) {
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : " + val.toString());
                setResponseFrameID((Integer) val);
                break;
            case STOP_WATCH:
                SdkLog.d(TAG, "STOP_WATCH : " + val.toString());
                setStopWatch(val);
                break;
            case SWIM_LENGTH:
                SdkLog.d(TAG, "SWIM_LENGTH : " + val.toString());
                setSwimLength((Integer) val);
                break;
            case SWOLF:
                SdkLog.d(TAG, "SWOLF : " + val.toString());
                setSwolf((Integer) val);
                break;
            case SWIMMING_STROKE:
                SdkLog.d(TAG, "SWIMMING STROKE: " + val.toString());
                // The raw Integer id is mapped to a stroke here, so the field holds whatever
                // fromId returns for that id.
                setSwimmingStroke(SdkSwimmingStroke.fromId((Integer) val));
                break;


            default:
                SdkLog.w(TAG, "Unknown payload : " + val.toString());
                break;

        }

    }

    /**
     * Method to set the responseFrame Id
     * When used, the activity type is set to the
     * corresponding one (from the SdkActivityType)
     *
     * @param responseFrameID
     * @throws NoSuchMethodError
     */
    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        this.responseFrameID = responseFrameID;

        // The activity type always follows the frame ID, so both values change together.
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
    }

    /**
     * Method used to set the stopWatch timer from the
     * given value, converted to int
     *
     * @param val
     */
    public void setStopWatch(Object val) {
        // Only Integer and Long are accepted. Any other type, or null, leaves the stop watch
        // unchanged. A Long larger than the int range wraps when narrowed, for example 4294967296L
        // becomes 0.
        if (val != null) {
            if (val instanceof Integer) {
                this.stopWatch = (Integer) val;
            } else if (val instanceof Long) {
                this.stopWatch = ((Long) val).intValue();
            }
        }
    }

    /**
     * Method to print object state
     *
     * @return String
     */
    @Override
    public String toString() {
        return "stopWatch = " + stopWatch + ", "
                + "swimLength = " + swimLength;
    }

    /**
     * Constructor used to instantiate the object
     * with the givenId , used for activity type setter
     *
     * @param responseFrameIDXX the response frame ID given
     */
    public SwimLengthData(Integer responseFrameIDXX) {
        // This calls an overridable method from the constructor, so a subclass override runs
        // before the subclass fields are initialised.
        setResponseFrameID(responseFrameIDXX);
    }

    /**
     * @return SdkActivityType
     */
    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    /**
     * @return Integer
     */
    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    /**
     * @return int
     */
    public int getSwimLength() {
        return swimLength;
    }

    /**
     * @return SdkSwimmingStroke
     */
    public SdkSwimmingStroke getSwimmingStroke() {
        return swimmingStroke;
    }

    /**
     * @return int
     */
    public int getSwolf() {
        return swolf;
    }

    /**
     * @param activityType
     */
    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    public void setResponseFrameString(String responseFrameString) {
        this.responseFrameString = responseFrameString;
    }

    /**
     * @param swimLength
     */
    public void setSwimLength(int swimLength) {
        this.swimLength = swimLength;
    }

    /**
     * @param swimmingStroke
     */
    public void setSwimmingStroke(SdkSwimmingStroke swimmingStroke) {
        this.swimmingStroke = swimmingStroke;
    }

    /**
     * @param swolf
     */
    public void setSwolf(int swolf) {
        this.swolf = swolf;
    }

}

/*
 * Holds one decoded GPS frame (speed, distance, altitude, latitude, longitude, GPS status and the
 * response frame ID) and moves it between payload identifiers and typed fields. Incoming payloads
 * arrive one identifier at a time through setCommonValue, which logs each value, widens Integer
 * input where a field is wider, and routes it to the matching setter. getMapValues turns the
 * fields back into a map keyed by identifier names. Setting the frame ID also sets the activity
 * type by looking it up from that ID, and copyMeasure copies every GPS field from another frame
 * after the inherited ones.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.SdkGpsStatus;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

/**
 * This class is the data structure for a GPS frame.
 */
public class GpsData extends SdkActivityMeasure {
    private static final String TAG = "GpsData";

    private Integer speed;
    private Double latitude;
    private Double longitude;
    /**
     * Distance and altitude start at 0 and status at NOT_DEFINED, so a frame that never receives
     * these payloads still reports a defined value for them; speed, latitude, longitude and frame
     * ID stay null until set.
     */
    private Long distance = 0L;
    private SdkGpsStatus gpsStatus = SdkGpsStatus.NOT_DEFINED;
    private Integer responseFrameID;
    protected Integer altitude = 0;

    public GpsData() {
        super();
    }

    /**
     * Private overload used by copyMeasure to copy a status object directly; payload input goes
     * through the public Integer overload, which looks the status up by ID.
     */
    private void setGpsStatus(SdkGpsStatus gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    /**
     * Divides latitude and longitude by the given modifier.
     */
    public void applyGpsDataModifier(double m) {
        // Both coordinates are divided by the same factor, e.g. latitude 450.0 with m 10 becomes
        // 45.0. A null coordinate throws NullPointerException on unboxing, and an m of 0 gives
        // infinity or NaN by double arithmetic.
        setLatitude(getLatitude() / m);
        setLongitude(getLongitude() / m);
    }

    public void copyMeasure(GpsData measure) {
        super.copyMeasure(measure);

        setSpeed(measure.getSpeed());
        setDistance(measure.getDistance());
        setAltitude(measure.getAltitude());
        setLatitude(measure.getLatitude());
        setLongitude(measure.getLongitude());
        setGpsStatus(measure.getGpsStatus());
        // Set last, so the activity type is re-derived from the copied frame ID, replacing
        // whatever it held before.
        setResponseFrameID(measure.getResponseFrameID());
    }

    @Override
    public HashMap<String, Object> getMapValues(int setIndex) throws IndexOutOfBoundsException {
        HashMap<String, Object> tmp = new HashMap<>();
        tmp.put(ConfigPayloadIdentifier.FRAME_ID.name(), getResponseFrameID());
        tmp.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
        tmp.put(ConfigPayloadIdentifier.SPEED.name(), speed);
        tmp.put(ConfigPayloadIdentifier.DISTANCE.name(), distance);
        tmp.put(ConfigPayloadIdentifier.ALTITUDE.name(), altitude);
        tmp.put(ConfigPayloadIdentifier.LATITUDE.name(), latitude);
        tmp.put(ConfigPayloadIdentifier.LONGITUDE.name(), longitude);
        tmp.put(ConfigPayloadIdentifier.GPS_STATUS.name(), gpsStatus.getID());
        return tmp;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier identifier, Object value) {
            switch (identifier) {
                case STOP_WATCH:
                    // value is dereferenced here for logging, so a null payload throws
                    // NullPointerException before any field changes.
                    SdkLog.d(TAG, "STOP_WATCH : " + value.toString());
                    setStopWatch(value);
                    break;
                case SPEED:
                    SdkLog.d(TAG, "SPEED : " + value.toString());
                    // Cast directly, so a speed that is not an Integer throws ClassCastException.
                    setSpeed((Integer) value);
                    break;
                case DISTANCE:
                    // Distance is stored as Long but may arrive as Integer; e.g. Integer 1200 is
                    // widened to 1200L. Any other type is cast to Long.
                    if (value instanceof Integer) {
                        Long distance = (long) (Integer) value;
                        SdkLog.d(TAG, "DISTANCE : " + distance.toString());
                        setDistance(distance);
                    } else {
                        SdkLog.d(TAG, "DISTANCE : " + value.toString());
                        setDistance((Long) value);
                    }
                    break;
                case ALTITUDE:
                    SdkLog.d(TAG, "ALTITUDE : " + value.toString());
                    setAltitude((Integer) value);
                    break;
                case LATITUDE:
                    // Integer coordinates are converted to double, e.g. 45 becomes 45.0, and can
                    // later be scaled with applyGpsDataModifier.
                    if (value instanceof Integer) {
                        Double latitude = ((Integer) value).doubleValue();
                        SdkLog.d(TAG, "LATITUDE : " + latitude.toString());
                        setLatitude(latitude);
                    } else {
                        SdkLog.d(TAG, "LATITUDE : " + value.toString());
                        setLatitude((Double) value);
                    }
                    break;
                case LONGITUDE:
                    if (value instanceof Integer) {
                        Double lng = ((Integer) value).doubleValue();
                        SdkLog.d(TAG, "LONGITUDE : " + lng.toString());
                        setLongitude(lng);
                    } else {
                        SdkLog.d(TAG, "LONGITUDE : " + value.toString());
                        setLongitude((Double) value);
                    }
                    break;
                case GPS_STATUS:
                    SdkLog.d(TAG, "GPS_STATUS : " + value.toString());
                    // The Integer cast selects the public overload, which maps the ID to an
                    // SdkGpsStatus.
                    setGpsStatus((Integer) value);
                    break;
                case FRAME_ID:
                    // Going through setResponseFrameID also updates the activity type.
                    setResponseFrameID((Integer) value);
                    break;
                default:
                    SdkLog.e(TAG, "Unknown payload ID for this measure : " +
                            identifier.name() + " value : " + value.toString());
                    break;
            }
    }

    @Override
    public void setValue(ConfigPayloadIdentifier identifier, Object value) {
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        this.responseFrameID = responseFrameID;
        // The activity type is derived from the frame ID, so every call updates both together.
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
    }

    /**
     * Accepts Integer or Long; a Long is narrowed with intValue, so 4294967303L becomes 7. Null
     * and other types leave the stop watch unchanged.
     */
    public void setStopWatch(Object stopWatch) {
        if (stopWatch != null) {
            if (stopWatch instanceof Integer) {
                this.stopWatch = (Integer) stopWatch;
            } else if (stopWatch instanceof Long) {
                this.stopWatch = ((Long)stopWatch).intValue();
            }
        }
    }

    @Override
    public String toString() {
        return "GpsData{" +
                "speed=" + speed +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", distance=" + distance +
                ", gpsStatus=" + gpsStatus +
                '}';
    }

    public void setGpsStatus(Integer gpsStatusId) {
       gpsStatus = SdkGpsStatus.getGpsStatusById(gpsStatusId);
    }

    /**
     * Using setResponseFrameID means the activity type is set from the frame ID at construction.
     */
    public GpsData(Integer frameId) {
        super();
        setResponseFrameID(frameId);
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public Integer getAltitude() {
        return altitude;
    }

    public Long getDistance() {
        return distance;
    }

    public SdkGpsStatus getGpsStatus() {
        return gpsStatus;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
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
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    public void setAltitude(Integer altitude) {
        this.altitude = altitude;
    }

    public void setDistance(Long distance) {
        this.distance = distance;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }
}

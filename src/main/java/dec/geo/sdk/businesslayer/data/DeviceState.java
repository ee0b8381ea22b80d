/*
 * Holds the watch state reported in a response frame: whether sports and dailies are available,
 * the EPO days remaining, and a GPS flag and status. Only setCommonValue takes parsed payloads,
 * and it turns three identifiers into fields. The GPS flag and status change only through their
 * own setters. GpsStatus maps a numeric id to one of four states.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.utils.logger.SdkLog;

/**
 * POJO class to represent the device state.
 */
public class DeviceState extends Data {

    private static final String TAG = "DeviceState";

    private boolean sportsAvailable;
    private boolean dailiesAvailable;
    private int epoDaysRemaining;
    private boolean isGpsUpToDate;
    private GpsStatus gpsStatus;

    /**
     * gpsStatus starts as UNKNOWN rather than null, so getGpsStatus returns a value before any
     * status is set.
     */
    public DeviceState() {
        gpsStatus = GpsStatus.UNKNOWN;
    }

    /**
     * Ignores every payload; this class is filled only through setCommonValue.
     */
    @Override
    public void setValue(ConfigPayloadIdentifier payloadID, Object value) {
    }

    /**
     * The value must be an Integer. For the two availability flags only 1 means true, so 0, 2 or
     * -1 all give false. EPO_EXPIRATION is stored as it arrives.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadID, Object value) {
        Integer iValue = (Integer) value;
        switch (payloadID) {
            case SPORTS_STATE:
                setSportsAvailable(iValue == 1);
                break;
            case DAILIES_STATE:
                setDailiesAvailable(iValue == 1);
                break;
            case EPO_EXPIRATION:
                setEpoDaysRemaining(iValue);
                break;
            default:
                // Other identifiers leave the state unchanged and are only logged.
                SdkLog.e(TAG, "Unknown payload " + payloadID + " : " + value.toString());
        }
    }

    @Override
    public String toString() {
        return "DeviceState{" +
                "sportsAvailable=" + sportsAvailable +
                ", dailiesAvailable=" + dailiesAvailable +
                ", epoDaysRemaining=" + epoDaysRemaining +
                ", isGpsUpToDate= " + isGpsUpToDate +
                ", gpsStatus= " + gpsStatus +
                '}';
    }

    /**
     * setters and getters
     **/

    public boolean isSportsAvailable() {
        return sportsAvailable;
    }

    public void setSportsAvailable(boolean sportsAvailable) {
        this.sportsAvailable = sportsAvailable;
    }

    public boolean isDailiesAvailable() {
        return dailiesAvailable;
    }

    public void setDailiesAvailable(boolean dailiesAvailable) {
        this.dailiesAvailable = dailiesAvailable;
    }

    public int getEpoDaysRemaining() {
        return epoDaysRemaining;
    }

    public void setEpoDaysRemaining(int epoDaysRemaining) {
        this.epoDaysRemaining = epoDaysRemaining;
    }

    public boolean isGpsUpToDate() {
        return isGpsUpToDate;
    }

    public void setGpsUpToDate(boolean gpsUpToDate) {
        isGpsUpToDate = gpsUpToDate;
    }

    public GpsStatus getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(GpsStatus gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        // should not be used
    }

    /**
     * GPS status of the watch
     */
    public enum GpsStatus {
        UNKNOWN(-1),
        IDLE(0),
        SEARCHING(1),
        TRACKING(2);

        private int id;

        GpsStatus(int id) {
            this.id = id;
        }

        /**
         * Searches the constants in declaration order for a matching id. An id with no match, such
         * as 5, gives UNKNOWN instead of null, while 2 gives TRACKING.
         */
        public static GpsStatus getWithId(int id) {
            for (GpsStatus status : GpsStatus.values()) {
                if (status.id == id) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }

}

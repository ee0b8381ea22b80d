/*
 * Immutable value of a uuid string and two ints, set once in the constructor and then only read
 * through the getters.
 */
package dec.geo.sdk.businesslayer.data.beacon;

/**
 * What a device answers to GET_BEACON_INFO: the UUID, minor and major numbers it advertises as a
 * beacon (the BeaconUUID and BeaconMinorMajor frames together).
 */
public class BeaconInfo {

    private final String uuid;
    private final int minor;
    private final int major;

    /**
     * No checks are made: a null uuid or any int value is stored as given.
     */
    public BeaconInfo(String uuid, int minor, int major) {
        this.uuid = uuid;
        this.minor = minor;
        this.major = major;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMinor() {
        return minor;
    }

    public int getMajor() {
        return major;
    }

    /**
     * Shows the three fields in a fixed format, for example BeaconInfo{uuid=abc, minor=1,
     * major=2}; a null uuid prints as null.
     */
    @Override
    public String toString() {
        return "BeaconInfo{" +
                "uuid=" + uuid +
                ", minor=" + minor +
                ", major=" + major +
                '}';
    }
}

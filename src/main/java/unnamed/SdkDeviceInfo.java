/*
 * Immutable value object: four strings set in the constructor and exposed through getters, with no
 * validation, equals or hashCode.
 */
package unnamed;

/**
 * The physical device behind a user's selected device: its id (MAC address), name, type and
 * firmware version.
 */
public class SdkDeviceInfo {

    /**
     * Stored as given, so any of these is null if the caller passed null.
     */
    private final String physicalDeviceId;
    private final String physicalDeviceName;
    private final String physicalDeviceType;
    private final String deviceVersion;

    public SdkDeviceInfo(String physicalDeviceId, String physicalDeviceName, String physicalDeviceType, String deviceVersion) {
        this.physicalDeviceId = physicalDeviceId;
        this.physicalDeviceName = physicalDeviceName;
        this.physicalDeviceType = physicalDeviceType;
        this.deviceVersion = deviceVersion;
    }

    /**
     * Returns the id as stored; no format is checked here.
     */
    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public String getPhysicalDeviceName() {
        return physicalDeviceName;
    }

    public String getPhysicalDeviceType() {
        return physicalDeviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }
}

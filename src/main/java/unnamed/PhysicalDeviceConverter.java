/*
 * Stateless converter reached through INSTANCE. It maps the stored record to the SDK model with
 * DeviceEntityMapper, then builds the physical device from that model.
 */
package unnamed;

import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;

/**
 * Turns a stored device record into the device the SDK connects to.
 */
public final class PhysicalDeviceConverter {
    public static final PhysicalDeviceConverter INSTANCE = new PhysicalDeviceConverter();

    /**
     * The stored category, name, MAC address and connectivity, as the device model builds them
     * (null without a MAC address).
     */
    public final SdkPhysicalDevice toSdkPhysicalDevice(UserDeviceSdk2 dbPhysicalDevice) {
        return DeviceEntityMapper.COMPANION.toSdk(dbPhysicalDevice).buildPhysicalDevice();
    }
}

/*
 * Each call builds a new DeviceWrapper; a null device is wrapped as is.
 */
package unnamed;

/**
 * Wraps the devices read from the database for the pairing screen.
 */
public final class DeviceWrapperFactory {

    public static DeviceWrapper wrap(UserDeviceSdk2 device) {
        return new DeviceWrapper(device);
    }
}

package unnamed;

/**
 * The device SDK could not connect to the device.
 */
public class DeviceConnectionException extends Exception {
}

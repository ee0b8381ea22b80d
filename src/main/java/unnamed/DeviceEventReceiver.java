/*
 * Empty class with no fields, no methods and no constructor of its own.
 */
package unnamed;

public class DeviceEventReceiver {
}

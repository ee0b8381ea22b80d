/*
 * Immutable holder of the two collaborators it is built with; both are public final fields set
 * once in the constructor, and the class adds no behaviour of its own.
 */
package unnamed;

/**
 * The device settings service of the graph: it reaches the watch through the device SDK and waits
 * on the Bluetooth centralizer, as the device settings loader built from the same two does.
 */
public class SettingsService {
    public final NotificationScheduler bluetoothStateCentralizer;
    public final SdkManager geonauteSdkManager;

    public SettingsService(NotificationScheduler bluetoothStateCentralizer, SdkManager geonauteSdkManager) {
        this.bluetoothStateCentralizer = bluetoothStateCentralizer;
        this.geonauteSdkManager = geonauteSdkManager;
    }
}

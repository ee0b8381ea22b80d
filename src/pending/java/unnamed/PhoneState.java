package unnamed;

/**
 * The phone's state as the old scan screen reads it.
 */
public interface PhoneState {

    /**
     * Whether a device scan is running on the phone.
     */
    boolean isScanning();
}

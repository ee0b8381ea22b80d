package dec.geo.sdk.generic.callbacks;

/**
 * <ul>
 * <li>The operations which consist in sending data to a device make use of callbacks
 * (described in this class ISendDataListener).
 * These callbacks can be handled by user to manage the several different outcomes of the operations.</li>
 * </ul>
 */
public interface ISendDataListener extends ISdkErrorListener{
    /**
     * Called once the data has been written to the device.
     */
    void onDataSent();
}

package dec.geo.sdk.generic.callbacks;

/**
 * Callback receiving the raw data read from a device.
 */
public interface IReceiveDataListener extends ISdkErrorListener{
    /**
     * The data is passed exactly as read from the device.
     */
    void onReceivedData(byte[] data);
}

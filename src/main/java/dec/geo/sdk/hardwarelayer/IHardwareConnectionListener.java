package dec.geo.sdk.hardwarelayer;

import dec.geo.sdk.generic.callbacks.ISdkErrorListener;

/**
 * Connection lifecycle callbacks; errors arrive through the inherited error listener.
 */
public interface IHardwareConnectionListener extends ISdkErrorListener {
    void onConnected(SdkPhysicalDevice connectedDevice);
    void onDisconnected();
    /**
     * Called instead of onConnected when the device is already connected.
     */
    void onAlreadyConnected(SdkPhysicalDevice connectedDevice);
    void onConnecting();
    void onDisconnecting();
}

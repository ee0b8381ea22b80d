package dec.geo.sdk.businesslayer.device;

import dec.geo.sdk.generic.callbacks.IConnectionListener;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.methods.ISdkScanDeviceListener;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

/**
 * Contract for the per-protocol device managers. Implementations are obtained from
 * BusinessDeviceManagerFactory.
 */
public interface IBusinessDeviceManager {

    /**
     * Starts a connection to the device
     *
     * @param device       the device
     * @return returns true if the connection request is done without errors
     */
    boolean connectDevice(final SdkPhysicalDevice device, final IConnectionListener iConnectionListener, boolean isConnecting);

    /**
     * It disconnects the device calling the onDisconnected method on the passed listener when the
     * disconnection phase ended
     *
     * @param device           the device
     * @param iConnectionListener the iConnectionListener
     * @return the boolean If it returns true the disconnect request is sent successfully
     */
    boolean disconnect(SdkPhysicalDevice device, final IConnectionListener iConnectionListener);

    /**
     * Unbinds the device
     */
    boolean unbindDevice(SdkPhysicalDevice device);

    /**
     * The timeout is in milliseconds. When it expires the scan collection ends normally instead of
     * with an error.
     */
    Single<SdkPhysicalDevice> findNearestDevice(final List<SdkDeviceType> deviceTypes, final int timeoutMillis);

    /**
     * Keyed by device MAC address.
     */
    HashMap<String, SdkGenericDevice> getConnectedDevices();

    boolean isConnected(SdkGenericDevice genericDevice);

    void scanBleDevices(final List<SdkDeviceType> deviceTypes, ISdkScanDeviceListener iScanDeviceListener);

    void scanDevices(SdkDeviceType type, ISdkScanDeviceListener listener);
}
